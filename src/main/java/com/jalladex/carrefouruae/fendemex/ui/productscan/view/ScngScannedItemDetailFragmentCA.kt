/*
 * Quantity-change callback that sends the difference between the new and old counts to the
 * fragment's basket update, marking it as a shelf scan when that difference exceeds delta.
 */
package com.jalladex.carrefouruae.fendemex.ui.productscan.view

import app.callbacks.ValueCallback2
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems

class ScngScannedItemDetailFragmentCA(
    private val fragment: ScngScannedItemDetailFragment,
    private val items: BasketItems,
    private val delta: Int
) : ValueCallback2 {
    /**
     * Both arguments must be non-null Ints, or the casts throw.
     */
    override fun accept(newQuantity: Any?, oldQuantity: Any?) {
        // Change in quantity relative to what was previously shown
        val updatedQuantity = (newQuantity as Int) - (oldQuantity as Int)
        // With new 5, old 2 and delta 1, the difference 3 exceeds 1, so the flag is true; a
        // difference equal to delta gives false.
        val newProductScannedFromShelf = updatedQuantity > delta
        ScngScannedItemDetailFragment.updateBasketItemQuantity(fragment, updatedQuantity, items, newProductScannedFromShelf)
    }
}
