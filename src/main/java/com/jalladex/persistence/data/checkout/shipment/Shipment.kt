/*
 * Holds one checkout shipment as parsed by Gson, and classifies it by comparing its shipmentType
 * string with the companion constants. Helpers built on that classification pick a seller name, a
 * delivery cost and a delivery text, count checked entries, and define equality.
 * getFormattedDeliverySlot chooses a message by type and calls getNonFoodDeliveryPromise for
 * non-food types. The selection helpers read isCheckBoxChecked on entries that other code has to
 * set first. Most fields are mutable and nullable, so every helper allows for missing lists and a
 * null type.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.jalladex.persistence.data.checkout.cart.MarketPlaceCost
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.cart.entry.CartEntryGroup
import com.jalladex.persistence.data.checkout.cart.entry.SellerEntry
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.google.gson.annotations.SerializedName

/**
 * The fields declared in the class body below are left out of the data-class copy, toString and
 * component functions, and equals and hashCode are overridden.
 */
data class Shipment(
    @SerializedName("entries")
    var entries: ArrayList<CartEntry>? = null,
    @SerializedName("sellersEntries")
    var sellersEntries: List<SellerEntry>? = null,
    @SerializedName("oosEntries")
    var oosEntries: List<CartEntry>? = null,
    @SerializedName("marketPlaceDeliveryCost")
    var marketPlaceDeliveryCosts: List<MarketPlaceDeliveryCost>? = null,
    var shipmentMarketPlaceDeliveryCost: MarketPlaceDeliveryCost? = null,
    @SerializedName("shipmentType")
    var shipmentType: String? = null,
    @SerializedName("deliverySlot")
    var deliverySlot: DeliverySlotLevel2? = null,
    @SerializedName("deliveryMode")
    var deliveryMode: DeliveryMode? = null,
    @SerializedName("standardFee")
    var standardFee: CartPrice? = null,
    @SerializedName("marketplaceCodCost")
    var marketplaceCodCost: List<MarketPlaceCost>? = null,
    @SerializedName("store")
    var store: Store? = null,
    @SerializedName("hideDeliveryCost")
    var hideDeliveryCost: Boolean = false,
    @SerializedName("description")
    var description: Description? = null,
    @SerializedName("deliveryPromise")
    var deliveryPromise: String? = null,
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("zone")
    val zone: String? = null,
    @SerializedName("pos")
    val pos: String? = null,
    @SerializedName("shipmentTotal")
    var shipmentTotal: CartPrice? = null,
    @SerializedName("deliveryPromiseInfo")
    var deliveryPromiseInfo: DeliveryPromiseInfo? = null,
    @SerializedName("subTotal")
    var subTotal: CartPrice? = null,
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("movMet")
    var movMet: Boolean = false,
    @SerializedName("minThreshold")
    var minThreshold: Double = 0.0,
    @SerializedName("serviceFee")
    val serviceFee: CartPrice? = null,
    @SerializedName("campaigns")
    val campaigns: List<Campaign>? = null,

    @SerializedName("shipmentDeliveryFee")
    val shipmentDeliveryFee: CartPrice? = null,

    @SerializedName("shipmentServiceFee")
    val shipmentServiceFee: CartPrice? = null,

    @SerializedName("shipmentSurCharge")
    val shipmentSurCharge: CartPrice? = null,
    @SerializedName("storeUnavailable")
    val storeUnavailable: Boolean = false

) {
    // While the backing field is null, each read maps entries and campaigns again, because the
    // getter never stores its result; assigning a value makes later reads return that value.
    var cartEntryGroups: List<CartEntryGroup>? = null
        get() = field ?: CartEntryToCartEntryGroupMapper.map(entries, campaigns)
    var valentineMessage: String? = null
    var shipmentName: String = ""
    var shipmentDeliveryPromiseDate: String = ""

    // The match is exact and case-sensitive, so a null shipmentType matches no constant.
    private fun isShipmentOfType(shipmentType: String): Boolean {
        return this.shipmentType == shipmentType
    }

    // A marketplace shipment whose first seller has an expressCount of at least 1.
    fun isShipmentMarketPlacePharmacy(): Boolean = isShipmentMarketPlace() && (getFirstSellerExpressCount() > 0)

    // Also true when deliveryPromiseInfo carries "express" in any letter case, even if
    // shipmentType says otherwise; a null promise type gives false.
    fun isShipmentExpress() =
        isShipmentOfType(SHIPMENT_TYPE_EXPRESS) || deliveryPromiseInfo?.type.equals(
            SHIPMENT_TYPE_EXPRESS,
            true
        )

    fun isShipmentFoodOnly() = isShipmentOfType(SHIPMENT_TYPE_FOOD)

    fun isShipmentMarketPlace() = isShipmentOfType(SHIPMENT_TYPE_MARKETPLACE)

    // Counts marketplace as non-food, while isShipmentNonFoodOfCarrefour below matches only the
    // standard non-food type.
    fun isShipmentNonFood() =
        isShipmentOfType(SHIPMENT_TYPE_NON_FOOD) || isShipmentOfType(SHIPMENT_TYPE_MARKETPLACE)

    fun isShipmentNonFoodOfCarrefour() = isShipmentOfType(SHIPMENT_TYPE_NON_FOOD)

    // QCOMM and QELEC are not counted here.
    fun isShipmentAllFood() =
        isShipmentOfType(SHIPMENT_TYPE_FOOD) || isShipmentOfType(SHIPMENT_TYPE_EXPRESS) || isShipmentOfType(
            SHIPMENT_TYPE_CLICK_N_COLLECT
        )

    // Standard food is always eligible, and express only when isExpressEligible is false: (false,
    // EXPRESS) gives true, and (true, EXPRESS) gives false.
    fun isSubstituteEligible(isExpressEligible: Boolean) =
        (!isExpressEligible && isShipmentOfType(SHIPMENT_TYPE_EXPRESS)) || isShipmentOfType(SHIPMENT_TYPE_FOOD)

    fun getSellerId(): String? = if (isShipmentMarketPlace()) sellersEntries?.firstOrNull()?.shopId else null

    // For a marketplace shipment with no sellers this returns null rather than the default.
    fun getSellerName(defaultSellerName: String): String? =
        if (isShipmentMarketPlace()) sellersEntries?.firstOrNull()?.shopName else defaultSellerName

    // Falls back to the first out-of-stock entry when there are no in-stock entries.
    fun getSellerNameForNewNowJourney(defaultSellerName: String): String? {
        return if (isShipmentMarketPlace()) {
            (entries?.firstOrNull() ?: oosEntries?.firstOrNull())?.shopName
        } else {
            defaultSellerName
        }
    }

    // Yields 0 when there are no sellers or the count is null.
    fun getFirstSellerExpressCount() = sellersEntries?.firstOrNull()?.expressCount ?: 0

    fun copyFoodShipment(
        entries: ArrayList<CartEntry>?,
        deliverySlot: DeliverySlotLevel2? = null,
        deliveryMode: DeliveryMode? = null,
        standardFee: CartPrice? = null,
        shipmentType: String?,
        description: Description?
    ): Shipment {
        // The new shipment gets its own ArrayList that shares the same CartEntry objects, and
        // every field not passed keeps its default, so this shipment's own values are not carried
        // over.
        return Shipment(entries?.let { ArrayList(it) }, deliverySlot = deliverySlot, deliveryMode = deliveryMode, standardFee = standardFee, shipmentType = shipmentType, description = description)
    }

    // Branch order matters: QCOMM and QELEC come before express, and express, which can match
    // through deliveryPromiseInfo, comes before non-food.
    fun getFormattedDeliverySlot(
        zone2JordanDeliveryMessage: String = "",
        configuredDeliveryDays: String,
        expressDeliverySlotFormatter: String,
        deliverySlotFormatter: String,
        deliverySlotLevel2: DeliverySlotLevel2? = null,
        useOfferStatus: Boolean,
        offerDeliveryStatus: String,
        deliveryFormatter: String
    ): String = when {
        (isShipmentQcomm() || isShipmentQelec()) -> {
            expressDeliverySlotFormatter.format(deliverySlot?.deliveryMessage)
        }

        isShipmentExpress() -> expressDeliverySlotFormatter.format(deliverySlot?.expressDeliveryMessage)

        isShipmentNonFood() -> getNonFoodDeliveryPromise(
            configuredDeliveryDays,
            useOfferStatus,
            offerDeliveryStatus,
            deliveryFormatter
        )

        // The Jordan message applies only to standard food and only when it is non-empty.
        zone2JordanDeliveryMessage.isNotEmpty() && isShipmentFoodOnly() -> zone2JordanDeliveryMessage

        else -> {
            // For standard food, a slot passed in takes precedence over this shipment's own
            // deliverySlot.
            if (isShipmentFoodOnly() && deliverySlotLevel2 != null) {
                deliverySlotFormatter.format(
                    deliverySlotLevel2.dayOfWeek,
                    deliverySlotLevel2.deliveryDate,
                    deliverySlotLevel2.beginTime,
                    deliverySlotLevel2.endTime
                )
            } else {
                deliverySlotFormatter.format(
                    deliverySlot?.dayOfWeek,
                    deliverySlot?.deliveryDate,
                    deliverySlot?.beginTime,
                    deliverySlot?.endTime
                )
            }
        }
    }

    fun isShipmentQcomm() = isShipmentOfType(SHIPMENT_TYPE_QCOMM)

    fun isClickAndCollect() = isShipmentOfType(SHIPMENT_TYPE_CLICK_N_COLLECT)

    fun isShipmentQelec() = isShipmentOfType(SHIPMENT_TYPE_QELEC)

    // Out-of-stock entries come first in a new list built on each call.
    fun getEntriesWithOOS(): List<CartEntry> {
        val allEntries: ArrayList<CartEntry> = arrayListOf()
        oosEntries?.takeIf { it.isNotEmpty() }?.let {
            allEntries.addAll(it)
        }
        entries?.takeIf {
            it.isNotEmpty()
        }?.let {
            allEntries.addAll(it)
        }
        return allEntries
    }

    // A null entries list makes the size null, so the result is false; three checked entries out
    // of three gives true.
    fun isCheckBoxChecked() =
        totalSelectedItems() == if (isShipmentMarketPlace()) sellersEntries?.firstOrNull()?.entries?.size else entries?.size

    fun getNonFoodDeliveryPromise(
        configuredDeliveryDays: String,
        useOfferStatus: Boolean,
        offerDeliveryStatus: String,
        deliveryFormatter: String
    ): String {
        var maxDays = 0
        // -1 means no minimum has been found yet
        var minDays = -1
        // Only exactly two digits are used, as min then max: "2-5 days" filters to "25" and gives
        // "2-5"; any other digit count leaves the range as "0".
        if (isShipmentNonFoodOfCarrefour()) {
            val daysString = configuredDeliveryDays.filter { it.isDigit() }
            if (daysString.length == 2) {
                maxDays = maxDays.coerceAtLeast(Character.getNumericValue(daysString[1]))
                minDays = if (minDays != -1)
                    minDays.coerceAtMost(Character.getNumericValue(daysString[0]))
                else
                    Character.getNumericValue(daysString[0])
            }
        }
        if (isShipmentMarketPlace()) {
            // The offer status is returned as is, without deliveryFormatter.
            if (useOfferStatus) return offerDeliveryStatus
            // Per seller, the max becomes the larger value and the min the smaller one, but a null
            // value sets either back to 0. Sellers (1,3) and (2,5) give "1-5".
            sellersEntries.orEmpty().forEach {
                maxDays = it.maxDays?.toInt()?.let { days -> maxDays.coerceAtLeast(days) } ?: 0
                minDays =
                    if (minDays != -1) it.minDays?.toInt()?.let { days -> minDays.coerceAtMost(days) } ?: 0 else it.minDays?.toInt()
                        ?: 0
            }
        }
        // With no minimum found, only the max is shown; for example, no sellers gives "0".
        val range = if (minDays != -1) "$minDays-$maxDays" else maxDays.toString()
        return deliveryFormatter.format(range)
    }

    // Picks the cost whose shopId equals the first seller's shopId; with no match it returns null.
    fun getMKPDeliveryCost(): CartPrice? {
        val sellerId = sellersEntries?.firstOrNull()?.shopId
        return marketPlaceDeliveryCosts?.firstOrNull { it.shopId == sellerId }?.deliveryCost
    }

    // Marketplace counts checked entries across all sellers, and other types count only in-stock
    // entries; out-of-stock entries are never counted.
    fun totalSelectedItems(): Int {
        var selected = 0
        if (isShipmentMarketPlace()) {
            sellersEntries.orEmpty().forEach { sellerEntry ->
                sellerEntry.entries.orEmpty().forEach { entry ->
                    if (entry.isCheckBoxChecked) {
                        selected++
                    }
                }
            }
        } else {
            entries.orEmpty().forEach { entry ->
                if (entry.isCheckBoxChecked) {
                    selected++
                }
            }
        }
        return selected
    }

    // Two shipments are equal when their types match and, for marketplace, the first seller has
    // the same non-null shopId and isFbc; for other types, the entry counts must be equal.
    override fun equals(other: Any?): Boolean {
        val shipment = other as? Shipment ?: return false
        return shipment.shipmentType.equals(
            shipmentType
        )
                && if (shipment.isShipmentMarketPlace()) (shipment.sellersEntries?.firstOrNull()?.shopId?.equals(sellersEntries?.firstOrNull()?.shopId) == true && shipment.sellersEntries?.firstOrNull()?.isFbc == sellersEntries?.firstOrNull()?.isFbc) else entries?.size == shipment.entries?.size
    }

    // Uses only the fields that equals compares.
    override fun hashCode(): Int {
        val firstSeller = sellersEntries?.firstOrNull()
        // Nullable hashCode returns 0 for null, so missing types, sellers or lists still hash
        // without throwing.
        return 31 * shipmentType.hashCode() + if (isShipmentMarketPlace()) 31 * firstSeller?.shopId.hashCode() + firstSeller?.isFbc.hashCode() else entries?.size.hashCode()
    }

    // These values are compared exactly against the shipmentType sent in the JSON.
    companion object {
        const val SHIPMENT_TYPE_FOOD = "STANDARD_FOOD"
        const val SHIPMENT_TYPE_EXPRESS = "EXPRESS"
        const val SHIPMENT_TYPE_CLICK_N_COLLECT = "CNC"
        const val SHIPMENT_TYPE_MARKETPLACE = "MARKETPLACE"
        const val SHIPMENT_TYPE_NON_FOOD = "STANDARD_NONFOOD"
        const val SHIPMENT_TYPE_QCOMM = "QCOMM"
        const val SHIPMENT_TYPE_QELEC = "QELEC"
    }
}
