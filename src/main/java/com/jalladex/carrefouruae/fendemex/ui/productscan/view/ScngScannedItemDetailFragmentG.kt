/*
 * A stateless semantics lambda that calls w_2.a on every receiver it is given, passing true.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import n3.w_2

internal object ScngScannedItemDetailFragmentG : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        w_2.a(receiver, true)
    }
}
