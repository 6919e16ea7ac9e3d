/*
 * Fills one order-confirmation row for every shipment kind except click-and-collect. bind reads
 * the ConfShipment subtype and the first seller entry's express count, and turns them into flags
 * on the data binding. It then picks the delivery text: either the shipment's delivery promise or
 * a slot formatted from country config and the adapter's zone message and time slot. A separate
 * express-style message, when one applies, is formatted into the date line. Marketplace rows also
 * get Compose content that shows the seller and forwards the adapter's onSlotSelected callback.
 */
package confirmation.shipment

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryConfigManager
import app.impression.getContextString
import app.databinding3.OrderConfirmationShipmentBinding
import app.picker.toBooleanOrFalse
import app.ui.binding.UiHelpers
import app.ui.binding.hide
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import dx.FulfilledByCarrefour

class FoodNonFoodViewHolder(private val binding: OrderConfirmationShipmentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        confShipment: ConfShipment,
        zone2JordanDeliveryMessage: String,
        timeSlot: DeliverySlotLevel2?,
        onSlotSelected: ((timeSlot: String, formatDate: String) -> Unit)?,
        newJourneySupported: Boolean
    ) {
        val context = binding.root.context
        // Only the first seller entry is read; a null or empty sellersEntries gives 0 here and an
        // empty message below.
        val isExpressCount = confShipment.shipment.sellersEntries?.firstOrNull()?.expressCount ?: 0
        val sellerExpressMsg = confShipment.shipment.sellersEntries?.firstOrNull()?.expressDeliveryMessage.orEmpty()
        // A MarketPlaceShipment whose first seller has expressCount 2 counts as standard here,
        // just like the Qcomm, Qelec and Express subtypes.
        val isStandard =
            confShipment is QcommShipment || confShipment is QelecShipment || confShipment is ExpressShipment || isExpressCount > 0

        with(binding) {
            setStandardShipping(isStandard)
            // preOrder is true for Qelec and NonFood, and for MarketPlace only when there is no
            // express count.
            shipmentIcon.setImageResource(
                UiHelpers.getDeliveryIconRes(
                    preOrder = confShipment is QelecShipment || confShipment is NonFoodShipment || (confShipment is MarketPlaceShipment && isExpressCount <= 0),
                    prefDeliverySelected = newJourneySupported,
                    isShopNowSelected = confShipment is QcommShipment
                )
            )
            setExpressShipping(confShipment is StandardFoodShipment)
            // This uses the same marketplace-without-express condition as the preOrder flag above.
            setFreeShipping(
                confShipment is NonFoodShipment || (confShipment is MarketPlaceShipment && isExpressCount <= 0)
            )
            // The seller name can be null, so the Compose block below needs the check.
            val sellerName = confShipment.shipment.getSellerName(context.getContextString(R.string.carrefour))
            setEstimatedArrival(sellerName)
            setShipmentStatus(confShipment.shipment.shipmentName)
            setPickupShipping(confShipment.shipment.isShipmentMarketPlace())

            // Compose content is set only for marketplace shipments that have a seller name;
            // isFulfilled is false when there is no first seller entry.
            if (confShipment.shipment.isShipmentMarketPlace() && sellerName != null) {

                shipmentCompose.setContent {
                    val bound = Modifier.padding(top = 8.dp)
                    FulfilledByCarrefour(
                        bound,
                        sellerName,
                        isFulfilled = confShipment.shipment.sellersEntries?.firstOrNull()?.isFbc == true,
                        onFulfilledInfo = onSlotSelected
                    )
                }

            }

            val isOfferSeller = CountryConfigManager.isOfferSeller(confShipment.shipment.getSellerId())
            var storeName = confShipment.shipment.deliveryPromise

            // The delivery promise is replaced when it is null or blank, or whenever the seller is
            // an offer seller. For example, a promise of "" falls through to the formatted slot.
            if (storeName.isNullOrBlank() || isOfferSeller) {
                storeName = confShipment.shipment.getFormattedDeliverySlot(
                    zone2JordanDeliveryMessage = zone2JordanDeliveryMessage,
                    configuredDeliveryDays = CountryConfigManager.getDeliveryDays(),
                    expressDeliverySlotFormatter = context.getContextString(R.string.express_delivery_slot_min_text),
                    deliverySlotFormatter = context.getContextString(R.string.delivery_slot_format),
                    deliverySlotLevel2 = timeSlot,
                    useOfferStatus = isOfferSeller,
                    offerDeliveryStatus = CountryConfigManager.getOfferDeliveryStatus(),
                    deliveryFormatter = context.getContextString(R.string.non_food_business_days_text)
                )
            }


            // Only non-food shipments with no express count show storeName here; every other case
            // clears it with null.
            setTrackingNumber(
                if (confShipment.shipment.isShipmentNonFood() && isExpressCount <= 0) storeName else null
            )

            val expressSlotMsg = confShipment.shipment.deliverySlot?.expressDeliveryMessage
            val standardDeliverySlotMsg = confShipment.shipment.deliverySlot?.deliveryMessage

            // These checks call the Shipment's own predicates, not the ConfShipment subtype. Qelec
            // and Qcomm take the slot's standard message, express takes the slot's express
            // message, and a positive seller express count takes the seller's message.
            val deliveryDate = if (confShipment.shipment.isShipmentQelec() || confShipment.shipment.isShipmentQcomm()) {
                standardDeliverySlotMsg
            } else if (confShipment.shipment.isShipmentExpress()) {
                expressSlotMsg
            } else if (isExpressCount > 0) {
                sellerExpressMsg
            } else null

            // Every chosen message is wrapped in the express slot format; a null or blank one
            // hides the date view instead.
            if (!deliveryDate.isNullOrBlank()) {
                deliveryDate.let {
                    val expressDeliveryMin = context.getContextString(R.string.express_delivery_slot_min_text)
                    setDeliveryDate(String.format(expressDeliveryMin, it))
                }
            } else {
                dateText.hide()
            }
            setCarrierName(storeName)

            // Applies the pending binding values at once, so the row shows this shipment's data
            // before it is laid out.
            executePendingBindings()
        }
    }
}
