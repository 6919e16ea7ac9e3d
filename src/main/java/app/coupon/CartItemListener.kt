/*
 * Callback contract for reacting when a cart item is updated, added to the cart or removed.
 */
package app.coupon

import app.common.SealedBase
import java.io.Serializable

interface CartItemListener : Serializable {
    fun onCartItemUpdated(updatedCartItem: SealedBase?, addedToCart: Boolean)
    fun onCartItemRemoved(removedCartItem: SealedBase?)
}
