/*
 * A single shared semantics lambda that hands each SemanticsPropertyReceiver to w_2.a with the
 * flag true.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import n3.w_2

internal object ScngScannedItemDetailFragmentA : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        w_2.a(receiver, true)
    }
}
