/*
 * Same keys as BurnSharePointRequest minus burn_amount; each is a required non-null String.
 */
package app.basket2

data class CancelBurnPointRequest(
    val basket_id: String,
    val store_key: String,
    val card_key: String,
    val username: String
)
