/*
 * Basket, user, store, card and terminal keys for checkout, each a required non-null String.
 */
package app.basket2

data class CheckoutBasketRequest(
    val basket_id: String,
    val username: String,
    val store_key: String,
    val card_key: String,
    val terminal_id: String
)
