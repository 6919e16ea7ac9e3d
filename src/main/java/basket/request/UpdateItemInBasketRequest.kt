/*
 * Serializable payload identifying a basket item by barcode, with its new unit quantity given as a
 * string.
 */
package basket.request

import java.io.Serializable

data class UpdateItemInBasketRequest(
    val basket_id : String,
    val username: String,
    val store_key : String,
    val card_key : String,
    val item_barcode : String,
    val update_unit_qty : String,
) : Serializable
