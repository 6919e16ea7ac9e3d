/*
 * Turns the cart's shipments into one flat list of product quantity records, each tagged with its
 * shipment's intent. Every shipment contributes its regular entries first and then its
 * out-of-stock entries. Records with an empty productId are dropped at the end.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.product.dao.ProductQuantityEntity
import com.google.gson.annotations.SerializedName

data class CartFlutterData(
    @SerializedName("shipments")
    val shipments: List<ShipmentFlutter>?,
    val isNonFoodV2Enabled: Boolean = false,
    val isDynamicPageSupported: Boolean = false
) {
    /**
     * A null shipments list returns an empty list at once. Null entry lists inside a shipment add
     * nothing.
     */
    fun getProductQuantityEntities(): List<ProductQuantityEntity> {
        val shipments = shipments ?: return emptyList()
        val list = mutableListOf<ProductQuantityEntity>()
        shipments.forEach {
            val entries = processEntries(it.shipmentEntries, it.intent)
            val oos = processEntries(it.oosEntries, it.intent)

            list.addAll(listOf(entries, oos).flatten())
        }
        return list.filter { it.productId.isNotEmpty() }
    }

    private fun <T> processEntries(
        list: List<T>?, intent: String?
    ) = list?.mapNotNull {
        // Shipment entries are unwrapped to their inner entry, and bare cart entries are used as
        // they are. Any other element type becomes null, and mapNotNull skips it.
        val entry = when (it) {
            is ShipmentFlutterEntry -> it.entry
            is CartFlutterEntry -> it
            else -> null
        }

        entry?.let {
            // a missing or empty offer id falls back to the default offer prefix
            val offerId = entry.product?.offerId?.takeIf { id ->
                id.isNotEmpty()
            } ?: "offer_carrefour_"

            var quantity = entry.quantity ?: 0.0

            // in case of sold by weight (kg) - convert it to gram
            if (entry.product?.soldByWeight == true) {
                // A weighed quantity of 1.5 becomes 1500.0. A missing quantity stays at 0.0.
                quantity *= 1000
            }

            ProductQuantityEntity(
                entry.product?.code ?: "",
                quantity,
                intent ?: "",
                offerId,
            )
        }
    } ?: emptyList()
}
