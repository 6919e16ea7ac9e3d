/*
 * Dismisses the bottom sheet held in the shared reference, and does nothing while the reference is
 * empty.
 */
package com.jalladex.carrefouruae.feature.checkout

import kotlin.jvm.internal.Ref
import app.base.compose.ComposableBottomSheet

internal class DismissReferenceSheetAction(private val ref: Ref.ObjectRef<ComposableBottomSheet>) : () -> Unit {
    override fun invoke() {
        ref.element?.dismiss()
    }
}
