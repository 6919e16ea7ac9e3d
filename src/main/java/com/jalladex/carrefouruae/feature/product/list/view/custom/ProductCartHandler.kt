/*
 * Sends a cart product change through the view's addRemoveProductHelper.updateProductInCart,
 * supplying the current delivery type and the view's cart callback.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import com.jalladex.carrefouruae.api.model.cart.CartProduct

@Suppress("NAME_SHADOWING")
class ProductCartHandler(
    private val view: AddRemoveProductInCartView
) : (CartProduct) -> Unit {

    override fun invoke(pCartProduct: CartProduct) {
        view.addRemoveProductHelper.updateProductInCart(
            product = pCartProduct,
            deliveryType = view.addRemoveProductHelper.deliveryType(),
            cartProductCallback = view.getCartProductCallback(),
            listener = LoadingStateListener(view),
            callback = CartUpdateCallback(view)
        )
    }
}
