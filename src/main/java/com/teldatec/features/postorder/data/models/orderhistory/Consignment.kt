package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One shipment of an order in the order history. type names the shipment kind (EXPRESS, CNC,
 * STANDARD_FOOD, STANDARD_NONFOOD, MARKETPLACE, QCOMM, QELEC); each check is an exact match on it.
 */
data class Consignment(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("status")
    var status: ShipmentStatus? = null,
    @SerializedName("items")
    var items: List<Item>? = null,
    @SerializedName("deliveryInfo")
    var deliveryInfo: DeliveryInfo? = null,
    @SerializedName("pickupInfo")
    var pickupInfo: PickupInfo? = null,
    @SerializedName("soldBy")
    var soldBy: SoldBy? = null,
    @SerializedName("fulfilmentMode")
    var fulfilmentMode: String? = null,
    @SerializedName("refundMessage")
    var refundMessage: LangString? = null,
    @SerializedName("refundType")
    var refundType: String? = null,
    @SerializedName("refundAmount")
    var refundAmount: Double? = null,
    @SerializedName("shipmentTotal")
    var shipmentTotal: Double? = null,
    @SerializedName("shipmentSubTotal")
    var shipmentSubTotal: Double? = null,
    @SerializedName("miscCharges")
    var miscCharges: List<MiscCharge>? = null,
    @SerializedName("trackingUrl")
    var localizedTrackingUrl: String? = null,
    @SerializedName("isCancellable")
    var isCancellable: Boolean? = null,
    @SerializedName("expressStoreUnavailable")
    var expressStoreUnavailable: Boolean? = null,
    @SerializedName("deliveryPromiseIconRes")
    var deliveryPromiseIconRes: Int? = null
) : Parcelable {

    /**
     * Set by the order details view model after sorting ("Shipment N" and the type's label); not
     * parcelled.
     */
    var generatedName: String? = null
    var generatedOrderSummaryName: String? = null

    private fun isOfType(shipmentType: String) = type == shipmentType

    fun isShipmentExpress() = isOfType("EXPRESS")
    fun isClickAndCollect() = isOfType("CNC")
    fun isShipmentFoodOnly() = isOfType("STANDARD_FOOD")
    fun isShipmentNonFoodOfCarrefour() = isOfType("STANDARD_NONFOOD")
    fun isShipmentMarketPlace() = isOfType("MARKETPLACE")
    fun isShipmentQCOMM() = isOfType("QCOMM")
    fun isShipmentQELEC() = isOfType("QELEC")

    /** A marketplace shipment sent in quick (express) fulfilment. */
    fun isShipmentQuickMarketPlace() = isShipmentMarketPlace() && fulfilmentMode == "EXPRESS"

    val isConsignmentMarketPlaceAndExpress: Boolean
        get() = isShipmentQuickMarketPlace()

    /** Grocery shipments: standard food, express and quick commerce. */
    val isFoodConsignment: Boolean
        get() = isShipmentFoodOnly() || isShipmentExpress() || isShipmentQCOMM()

    fun sellerName(): String? = soldBy?.sellerName

    /**
     * The item groups (items sharing a bundle) split by status; filled by filterLists
     * (Orders.segregateItems), not parcelled.
     */
    var oosItems: ArrayList<ItemGroup> = ArrayList()
    var substitutedItems: ArrayList<ItemGroup> = ArrayList()
    var cancelledItems: ArrayList<ItemGroup> = ArrayList()
    var availableItems: ArrayList<ItemGroup> = ArrayList()

    /**
     * Splits the item groups (packing lines left out) by the status of their first item:
     * out-of-stock, substituted, cancelled, and the rest as available.
     */
    fun filterLists() {
        val groups = getItemGroupByBundleId().orEmpty()
            .map { group -> ItemGroup(group.items.filter { it.packingItem != true }) }
            .filter { it.items.isNotEmpty() }
        fun withStatus(status: String) = ArrayList(groups.filter { it.items.first().itemStatus == status })
        oosItems = withStatus(Item.statusOOS)
        substitutedItems = withStatus(Item.statusSubstituted)
        cancelledItems = withStatus(Item.statusCancelled)
        availableItems = ArrayList(groups.filter {
            it.items.first().itemStatus.let { status ->
                status != Item.statusOOS && status != Item.statusSubstituted && status != Item.statusCancelled
            }
        })
    }

    /** The bag/packing line of the shipment, if it has one. */
    fun getShipmentPackagingItem(): Item? = items?.firstOrNull { it.packingItem == true }

    fun canShowShipmentPackingInfo(): Boolean = getShipmentPackagingItem() != null

    /** Buy again is offered once the shipment is delivered. */
    fun canShowBuyAgain(): Boolean = status?.isDelivered() == true

    /** Live tracking is offered while a tracking link exists and the shipment is on its way. */
    fun canShowLiveTracking(): Boolean =
        !localizedTrackingUrl.isNullOrEmpty() && status?.isDispatched() == true

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(type)
        out.writeParcelable(status, flags)
        out.writeTypedList(items)
        out.writeParcelable(deliveryInfo, flags)
        out.writeParcelable(pickupInfo, flags)
        out.writeParcelable(soldBy, flags)
        out.writeString(fulfilmentMode)
        out.writeParcelable(refundMessage, flags)
        out.writeString(refundType)
        out.writeValue(refundAmount)
        out.writeValue(shipmentTotal)
        out.writeValue(shipmentSubTotal)
        out.writeTypedList(miscCharges)
        out.writeString(localizedTrackingUrl)
        out.writeValue(isCancellable)
        out.writeValue(expressStoreUnavailable)
        out.writeValue(deliveryPromiseIconRes)
    }

    companion object {
        /** Reads the fields in the order writeToParcel writes them. */
        @JvmField val CREATOR: Parcelable.Creator<Consignment> = object : Parcelable.Creator<Consignment> {
            override fun createFromParcel(parcel: Parcel): Consignment {
                val loader = Consignment::class.java.classLoader
                return Consignment(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(loader),
                    parcel.createTypedArrayList(Item.CREATOR),
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader),
                    parcel.readString(),
                    parcel.readParcelable(loader),
                    parcel.readString(),
                    parcel.readValue(loader) as Double?,
                    parcel.readValue(loader) as Double?,
                    parcel.readValue(loader) as Double?,
                    parcel.createTypedArrayList(MiscCharge.CREATOR),
                    parcel.readString(),
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int): Array<Consignment?> = arrayOfNulls(size)
        }
    }
}
