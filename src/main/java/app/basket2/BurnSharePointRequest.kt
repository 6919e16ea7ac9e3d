/*
 * Identifies a basket, store, card and user, plus a burn amount; all are Strings.
 */
package app.basket2

data class BurnSharePointRequest(
    val basket_id: String,
    val store_key: String,
    val card_key: String,
    val username: String,
    val burn_amount: String
)
