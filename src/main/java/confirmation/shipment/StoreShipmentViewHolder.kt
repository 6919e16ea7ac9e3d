/*
 * Fills a click-and-collect row: a delivery slot formatted from country config, plus the store's
 * display name.
 */
package confirmation.shipment

import androidx.recyclerview.widget.RecyclerView
import app.country.CountryConfigManager
import app.impression.getContextString
import app.databinding3.OrderConfirmationShipmentBinding2
import com.jalladex.carrefouruae.R

class StoreShipmentViewHolder(private val binding: OrderConfirmationShipmentBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(confShipment: ConfShipment) {
        val shipment = confShipment.shipment

        val deliveryDays = CountryConfigManager.getDeliveryDays()
        // No zone message or level-2 slot is passed here, so the formatter uses its defaults for
        // both.
        val storeName = shipment.getFormattedDeliverySlot(
            configuredDeliveryDays = deliveryDays,
            expressDeliverySlotFormatter = binding.root.context.getContextString(R.string.express_delivery_slot_min_text),
            deliverySlotFormatter = binding.root.context.getContextString(R.string.delivery_slot_format),
            useOfferStatus = CountryConfigManager.isOfferSeller(confShipment.shipment.getSellerId()),
            offerDeliveryStatus = CountryConfigManager.getOfferDeliveryStatus(),
            deliveryFormatter = binding.root.context.getContextString(R.string.non_food_business_days_text)
        )
        binding.setStoreName(storeName)
        // This is null when the shipment has no store.
        val deliveryMode = confShipment.shipment.store?.displayName
        binding.setDeliveryMode(deliveryMode)
        // Forces the binding to update now, so the recycled row shows the new values.
        binding.executePendingBindings()
    }
}
