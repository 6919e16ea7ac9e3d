package com.jalladex.carrefouruae.feature.checkout

/**
 * Adapter referenced implementation of [() -> Unit] for [CheckoutActivity.openPromoCodeBottomSheet].
 */
internal class OpenPromoSheetReference(private val receiver: CheckoutActivity) : () -> Unit {
    /**
     * Same call PromoSheetDismissAction makes after dismissing the old sheet.
     */
    override fun invoke() = receiver.openPromoCodeBottomSheet()
}
