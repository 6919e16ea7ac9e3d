/*
 * Renders the bundled products as a ProductListingBottomSheet, taking the cart presenter, the
 * analytics page name and the origin screen from the view's addRemoveProductHelper.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import androidx.compose.runtime.Composable
import com.jalladex.persistence.data.product.contract.SingleSourceContract

@Suppress("NAME_SHADOWING")
class BundledItemsSheetContent(
    private val items: List<SingleSourceContract>,
    private val view: AddRemoveProductInCartView
) {

    @Composable
    operator fun invoke() {

        ProductListingBottomSheet(
            bundleProductsList = items,
            melsaRen = view.addRemoveProductHelper.cartPresenter,
            mAnalyticsScreenName = view.addRemoveProductHelper.pageName.orEmpty(),
            screenType = view.addRemoveProductHelper.originScreen
        )
    }
}
