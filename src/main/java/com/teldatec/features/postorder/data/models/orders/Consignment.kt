/*
 * Holds one shipment of a placed order as Gson maps it from JSON, with its entries, store, slot,
 * tracking, seller and refund data. The raw `type` string is the only input to the
 * `isConsignment…` properties, each an exact match against fixed codes. Callers read those flags
 * instead of comparing `type` themselves.
 */
package com.teldatec.features.postorder.data.models.orders

import com.jalladex.persistence.data.checkout.shipment.Store
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.google.gson.annotations.SerializedName

class Consignment {
    @SerializedName("refundAmount")
    var refundAmount = 0.0

    @SerializedName("refundMessage")
    var refundMessage: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("entries")
    var entries: List<ConsignmentEntry>? = null

    @SerializedName("statusDisplay")
    var statusDisplay: String? = null

    @SerializedName("deliveryPointOfService")
    var store: Store? = null

    @SerializedName("trackingID")
    var trackingID: String? = null

    var consignmentName = ""

    @SerializedName("deliverySlot")
    var deliverySlot: DeliverySlotLevel2? = null

    @SerializedName("shippingDate")
    var shippingDate: String? = null

    @SerializedName("sellerName")
    var sellerName: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Compares exactly and is case-sensitive, so a null `type` or "express" makes every flag below
     * false.
     */
    private fun isConsignmentOfType(consignmentType: String): Boolean {
        return type == consignmentType
    }

    val isConsignmentExpress: Boolean
        get() = isConsignmentOfType("EXPRESS")

    val isConsignmentClickAndCollect: Boolean
        get() {
            return isConsignmentOfType("CNC")
        }

    val isConsignmentFoodOnly: Boolean
        get() {
            return isConsignmentOfType("STANDARD_FOOD")
        }

    /**
     * Wider than the next flag: "MARKETPLACE" counts as non-food here, while
     * `isConsignmentNonFoodOfCarrefour` accepts only "STANDARD_NONFOOD".
     */
    val isConsignmentNonFood: Boolean
        get() {
            return isConsignmentOfType("STANDARD_NONFOOD") || isConsignmentOfType("MARKETPLACE")
        }

    val isConsignmentNonFoodOfCarrefour: Boolean
        get() {
            return isConsignmentOfType("STANDARD_NONFOOD")
        }

    val isConsignmentMarketplace: Boolean
        get() = isConsignmentOfType("MARKETPLACE")
}
