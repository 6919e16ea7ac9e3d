package cartevents

import app.logging.Logger2
import com.jalladex.persistence.data.checkout.cart.CartData

/** Cart events the cart screen reports. */
enum class CartEventType {
    CART_UPDATED
}

/**
 * Records a cart event with the cart's code and item count in the app's log.
 */
object CartEventTracker {
    fun track(type: CartEventType, cartData: CartData) {
        Logger2.d("cart event", type.name, cartData.code, cartData.totalItems)
    }
}
