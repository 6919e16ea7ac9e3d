/*
 * Dismisses the sheet in the shared reference, clears it so a repeat call touches no sheet, and
 * then always notifies the page.
 */
package com.teldatec.features.payment.lorletix.fragment

import app.base.compose.ComposableBottomSheet
import kotlin.jvm.internal.Ref

private class WalletsLandingPageDismissSheetAction(
    private val sheetRef: Ref.ObjectRef<ComposableBottomSheet?>,
    private val page: WalletsLandingPage,
) : () -> Unit {
    override fun invoke() {
        // Allowing state loss lets dismissal proceed even after the host has saved its state.
        sheetRef.element?.dismissAllowingStateLoss()
        sheetRef.element = null
        page.onBottomSheetDismissed()
    }
}
