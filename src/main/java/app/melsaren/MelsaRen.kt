/*
 * Declares cart operations (add, remove, delete, clear) and order amendment, each reporting its
 * outcome through a callback passed in.
 */
package app.melsaren

import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import postorder.amend.AmendOrderListener

interface MelsaRen {
    fun addToCart(cartProduct: CartProduct, source: String?, context: ProductCartCallback)
    fun removeFromCart(cartProduct: CartProduct, context: ProductCartCallback)
    fun clearCart()
    /**
     * offerId defaults to null, but isDeleteAll follows it without a default, so omitting offerId
     * requires passing isDeleteAll by name.
     */
    fun onDeleteCart(
        cartId: String,
        productId: String,
        context: ProductCartCallback,
        offerId: String? = null,
        isDeleteAll: Boolean
    )
    fun amendOrder(amendOrderModel: AmendOrderBody?, context: AmendOrderListener)
}
