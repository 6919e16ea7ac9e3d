/*
 * Serializable payload of the username, store key and card key.
 */
package basket.request

import java.io.Serializable

data class CreateBasketRequest(
    val username: String,
    val store_key : String,
    val card_key : String
) : Serializable
