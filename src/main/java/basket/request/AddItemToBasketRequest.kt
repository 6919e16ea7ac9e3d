/*
 * Serializable payload naming a basket, user, store, card and barcode, with the sale unit quantity
 * held as a string.
 */
package basket.request

import java.io.Serializable

data class AddItemToBasketRequest(
    val basket_id : String,
    val username: String,
    val store_key : String,
    val card_key : String,
    val item_barcode : String,
    val item_sal_unit_qty : String,
) : Serializable
