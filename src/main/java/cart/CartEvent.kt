package cart

import app.callback.ResultCallback

/**
 * What the food-to-go activity is asked to do from outside its screens: open a product, or hand a
 * value to the caller waiting for it.
 */
sealed class CartEvent {
    data class OpenProduct(val productId: String) : CartEvent()

    data class Callback(val target: ResultCallback<Any?>, val value: Any?) : CartEvent()
}
