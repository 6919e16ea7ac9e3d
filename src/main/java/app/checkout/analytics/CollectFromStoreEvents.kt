/*
 * Declares the collect-from-store analytics calls; only trackSlotSelection and trackStoreSelected
 * carry data, and the rest are bare signals.
 */
package app.checkout.analytics

import com.jalladex.persistence.data.checkout.shipment.Store

interface CollectFromStoreEvents {
    fun trackSlotSelection(
        formattedCNCDefaultSlot: String,
        formattedSelectedSlot: String
    )
    fun trackEnabled()
    fun trackLoaded()
    fun trackSelectOne()
    fun trackStoreSelected(store:Store)
    fun trackPlacedOrderEnabled()
    fun trackChanged()
    fun trackDisabled()
}
