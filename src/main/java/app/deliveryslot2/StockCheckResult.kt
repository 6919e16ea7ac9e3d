/*
 * Models the outcome of a cart stock check as a closed set of states, so a when over it can be
 * exhaustive.
 */
package app.deliveryslot2

import com.jalladex.persistence.data.checkout.cart.CartData

sealed class StockCheckResult {
    object Loading : StockCheckResult()
    object Idle : StockCheckResult()
    object Failed : StockCheckResult()
    data class OutOfStock(val storeCode: String) : StockCheckResult()
    data class Success(val cartData: CartData) : StockCheckResult()
}
