/*
 * Holds a delivery slot lookup result that Gson fills from JSON by the serialized names. It
 * carries the express, qcomm and standard slots, the delivery areas, the express store status and
 * a placeholder map. Every field except that map is nullable.
 */
package com.cysanex.base.basefeatures.deliveryslot.model

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.cysanex.base.basefeatures.deliveryslot.remote.DeliveryAreaInfo
import com.cysanex.base.basefeatures.deliveryslot.remote.DeliverySlotInfo
import com.google.gson.annotations.SerializedName

open class DeliverySlotInfoResponse : IAcceptableResponse {

    @SerializedName(value = "availableServices")
    var availableServices: String? = null

    @SerializedName(value = "expressSlot")
    var mExpressSlot: DeliverySlotInfo? = null

    @SerializedName("expressTimeDifference")
    var mExpressTimeDifference: String? = null

    @SerializedName(value = "qcommSlot")
    var mQcommSlot: DeliverySlotInfo? = null

    @SerializedName(value = "standardSlot")
    var mStandardSlot: DeliverySlotInfo? = null

    @SerializedName(value = "deliveryAreaInfo")
    var deliveryAreaInfo: List<DeliveryAreaInfo>? = null

    @SerializedName("expressStoreStatus")
    var expressStoreStatus: ExpressStoreStatus? = null

    /**
     * Stays an empty map when the key is absent, because Gson builds the object through its no-arg
     * constructor.
     */
    @SerializedName("dynamicPlaceHolders")
    var dynamicPlaceholders: Map<String, String> = emptyMap()

}
