/*
 * Callback for a change in a product's price. Both the id and the value may be null.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

interface ProductPriceListener {
    fun onProductPriceChanged(productId: String?, value: Double?)
}
