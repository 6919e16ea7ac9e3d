/*
 * Turns a cart product entry into display text made of its product id alone.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import app.cart.model.CartProductRequestModel

internal object CartEntryTitleFormatter : (CartProductRequestModel) -> CharSequence {
    override fun invoke(productEntry: CartProductRequestModel): CharSequence {
        return productEntry.getProductId()
    }
}
