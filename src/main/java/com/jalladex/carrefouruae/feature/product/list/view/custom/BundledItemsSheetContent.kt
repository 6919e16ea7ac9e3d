package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.Composable
import com.jalladex.persistence.data.product.contract.SingleSourceContract

/**
 * Sheet body listing the bundle items along with the current cart details.
 */
@Suppress("NAME_SHADOWING")
class BundledItemsSheetContent(
    private val items: List<SingleSourceContract>,
    private val view: AddRemoveProductInCartView
) {

    @Composable
    operator fun invoke() {

        // cartCodes() is called twice, once for the cart code and once for the order code.
        ProductListingBottomSheet(
            bundleComponents = items,
            cartInfo = view.addRemoveProductHelper.cartInfo(),
            cartCode = view.addRemoveProductHelper.cartCodes().cartCode(),
            orderCode = view.addRemoveProductHelper.cartCodes().orderCode()
        )
    }
}
