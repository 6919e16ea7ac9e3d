/*
 * Contract for loading delivery slot info from a map of query parameters, in a first and a V2
 * variant, either of which may yield null.
 */
package app.deliveryslot

import com.cysanex.base.basefeatures.deliveryslot.model.DeliverySlotInfoResponse

import java.util.HashMap

interface DeliverySlotDataSource {
    suspend fun loadDeliverySlots(params: HashMap<String, String>): DeliverySlotInfoResponse?
    suspend fun loadDeliverySlotsV2(params: HashMap<String, String>): DeliverySlotInfoResponse?
}
