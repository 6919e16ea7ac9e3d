/*
 * Passes a cart quantity change to the view's addUpdateCoRoutineViewModel.updateCartQuantity as a
 * six-argument function, keeping the argument order; ProductCartHandler supplies it as the
 * callback of updateProductInCart.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import app.melsaren.ProductCartCallback

@Suppress("NAME_SHADOWING")
class CartUpdateCallback(
    private val view: AddRemoveProductInCartView
) : (String, ProductCartCallback, String, String, Boolean, String?) -> Unit {

    override fun invoke(
        pQuantity: String,
        pCallback: ProductCartCallback,
        pProductCode: String,
        offerId: String,
        addToCart: Boolean,
        senderFrom: String?
    ) {
        // Every argument is forwarded unchanged, including a null senderFrom.
        view.addUpdateCoRoutineViewModel.updateCartQuantity(
            pQuantity,
            pCallback,
            pProductCode,
            offerId,
            addToCart,
            senderFrom
        )
    }
}
