/*
 * Shows the confirmation shipments in a RecyclerView through two adapter delegates.
 * ClickCollectShipment items go to a store row, and the other six subtypes go to
 * FoodNonFoodViewHolder. updateShipments stores the zone message and time slot in adapter fields,
 * then replaces the list. The food delegate reads those fields on every bind, together with the
 * callback and the feature flag.
 */
package confirmation.shipment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding3.OrderConfirmationShipmentBinding
import app.databinding3.OrderConfirmationShipmentBinding2
import com.jalladex.carrefouruae.api.model.placeorder.TimeSlot
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ShipmentAdapter : ListDelegationAdapter<List<ConfShipment>>() {
    /**
     * Kept as the API TimeSlot and converted on each bind; it stays null if none was given.
     */
    private var timeSlot: TimeSlot? = null
    var onSlotSelected: ((timeSlot: String, formatDate: String) -> Unit)? = null
    /**
     * The toggle is read once, when the adapter is built, and later changes don't reach it.
     */
    val newJourneySupported: Boolean = FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()
    /**
     * Starts empty, so rows bound before the first updateShipments get an empty zone message.
     */
    private var deliveryMessage: String = ""

    init {
        delegatesManager.addDelegate(StoreShipmentDelegate())
            .addDelegate(FoodNonFoodDelegate())
        // Starts with an empty list, so the item count is zero before the first update.
        items = ArrayList<ConfShipment>()
        setItems(items)
    }

    fun updateShipments(
        shipments: List<ConfShipment>,
        zone2JordanDeliveryMessage: String,
        timeSlot: TimeSlot? = null
    ) {
        // Both fields must be set before the refresh, because rebinding reads them.
        this.deliveryMessage = zone2JordanDeliveryMessage
        this.timeSlot = timeSlot
        this.items = shipments
        // Rebinds every row with no diffing; each call redraws the whole list.
        notifyDataSetChanged()
    }

    inner class StoreShipmentDelegate :
        AbsListItemAdapterDelegate<ClickCollectShipment, ConfShipment, StoreShipmentViewHolder>() {
        /**
         * Only click-and-collect items use the store layout.
         */
        override fun isForViewType(item: ConfShipment, items: List<ConfShipment>, position: Int): Boolean {
            return item is ClickCollectShipment
        }

        override fun onBindViewHolder(item: ClickCollectShipment, viewHolder: StoreShipmentViewHolder, payloads: List<Any>) {
            viewHolder.bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup): StoreShipmentViewHolder {
            return StoreShipmentViewHolder(
                OrderConfirmationShipmentBinding2.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    inner class FoodNonFoodDelegate :
        AbsListItemAdapterDelegate<ConfShipment, ConfShipment, FoodNonFoodViewHolder>() {
        override fun isForViewType(item: ConfShipment, items: List<ConfShipment>, position: Int): Boolean {
            // Together with the store delegate, this covers each of the seven ConfShipment
            // subtypes exactly once. A new subtype must be added to one of the two delegates.
            return item is QcommShipment || item is QelecShipment || item is ExpressShipment || item is MarketPlaceShipment || item is NonFoodShipment || item is StandardFoodShipment
        }

        override fun onBindViewHolder(item: ConfShipment, viewHolder: FoodNonFoodViewHolder, payloads: List<Any>) {
            viewHolder.bind(
                item,
                deliveryMessage,
                timeSlot?.convertToDeliverySlotLevel2(),
                onSlotSelected,
                newJourneySupported
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup): FoodNonFoodViewHolder {
            return FoodNonFoodViewHolder(
                OrderConfirmationShipmentBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
