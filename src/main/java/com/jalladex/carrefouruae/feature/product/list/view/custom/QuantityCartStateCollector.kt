/*
 * Handles each new cart state in order: it stores the state in the view model, refreshes the
 * bundled items if an update was pending, then syncs the view's quantities.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import com.jalladex.persistence.data.product.dao.ProductQuantityEntity

@Suppress("NAME_SHADOWING")
class QuantityCartStateCollector(
    private val view: AddRemoveProductInCartView
) {

    suspend operator fun invoke(cartState: List<ProductQuantityEntity>) {
        view.productQuantityViewModel.saveLatestCartState(cartState)
        // The flag is cleared before refreshing, so only the first state collected while it is set
        // triggers a refresh.
        if (view.isCartUpdating) {
            view.isCartUpdating = false
            view.refreshBundledItems()
        }
        view.syncQuantities(cartState)
    }
}
