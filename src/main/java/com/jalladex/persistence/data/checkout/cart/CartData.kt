/*
 * CartData is the cart response model, filled from JSON through Gson names and Jackson's
 * ignore-unknown rule, plus helpers that read the cart as lists and maps. Entry lists are built by
 * walking shipments and seller entries. Many of these helpers change the shared CartEntry objects
 * in place, setting shipmentType, slot text or the delivery promise. So reading entries also
 * alters the same objects held under shipments. Other helpers pick voucher messages, count
 * shipments and out-of-stock items, and build ordered fee maps. The companion's buildShipments
 * regroups shipments for display by giving each marketplace seller its own shipment and merging
 * food shipments into one placed first.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.cart.entry.AvailablePaymentModes
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.cart.entry.SellerEntry
import com.jalladex.persistence.data.checkout.error.Error
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.shipment.ClickAndCollectModel
import com.jalladex.persistence.data.checkout.shipment.DeliveryMode
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.jalladex.persistence.data.checkout.shipment.Store
import com.jalladex.persistence.data.checkout.slot.DeliverySlotLevel2
import com.jalladex.persistence.data.checkout.voucher.ApplicableVoucher
import com.jalladex.persistence.data.checkout.voucher.AppliedVoucher
import com.jalladex.persistence.data.checkout.voucher.LoyaltyVoucher
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartData(

        @SerializedName("appliedVouchers")
        var appliedVouchers: List<AppliedVoucher>,

        @SerializedName("isSurchargeIncluded")
        val isSurchargeIncluded: Boolean = false,

        @SerializedName("applicableVouchers")
        var applicableVouchers: MutableList<ApplicableVoucher>? = mutableListOf(),

        @SerializedName("code")
        var code: String?,

        @SerializedName("deliveryCost")
        var deliveryCost: CartPrice?,

        @SerializedName("guid")
        var guid: String,

        @SerializedName("orderDiscounts")
        var orderDiscounts: CartPrice,

        @SerializedName("paymentMode")
        var paymentMode: String?,

        @SerializedName("subTotal")
        var subTotal: CartPrice?,

        @SerializedName("cartTotal")
        var cartTotal: CartPrice?,

        @SerializedName("subtotalAllNonFood")
        var subtotalAllNonFood : CartPrice? ,

        @SerializedName("subtotalFood")
        var subtotalFood: CartPrice?,

        @SerializedName("subtotalNonFood")
        var subtotalNonFood: CartPrice?,

        @SerializedName("subTotalMarketPlace")
        var subTotalMarketPlace: CartPrice?,

        @SerializedName("totalDiscounts")
        var totalDiscounts: CartPrice?,

        @SerializedName("totalItems")
        var totalItems: Int = 0,

        @SerializedName("totalPrice")
        var totalPrice: CartPrice?,

        @SerializedName("totalPriceUSD")
        var totalPriceUSD: CartPrice?,

        @SerializedName("totalPriceWithTax")
        var totalPriceWithTax: CartPrice,

        @SerializedName("codAvailable")
        var codAvailable: Boolean?,

        @SerializedName("freeDelivery")
        var freeDelivery: Boolean?,

        @SerializedName("freeDeliveryMessage")
        var freeDeliveryMessage: String?,

        @SerializedName("freeDeliveryThreshold")
        var freeDeliveryThreshold: Double?,

        @SerializedName("minFoodOrderThreshold")
        var minFoodOrderThreshold: Double = 0.0,

        @SerializedName("minOrderThreshold")
        var minOrderThreshold: Double?,

        @SerializedName("minExpressOnlyOrderThreshold")
        var minExpressOnlyOrderThreshold: Double = 0.0,

        @SerializedName("totalUnitCount")
        var totalUnitCount: Int,

        @SerializedName("codFee")
        var codFee: CartPrice?,

        @SerializedName("loyaltyVouchers")
        var loyaltyVouchers: List<LoyaltyVoucher>?,

        @SerializedName("subtotalUSD")
        var subtotalUSD: CartPrice?,

        @SerializedName("deliveryAddress")
        var deliveryAddress: Address,

        @SerializedName("sellersEntries")
        var sellersEntries: List<SellerEntry>?,

        @SerializedName("marketPlaceDeliveryCost")
        var marketPlaceDeliveryCost: List<MarketPlaceCost>?,

        @SerializedName("deliveryMode")
        var deliveryMode: DeliveryMode?,
	
		@SerializedName("shipments")
        var shipments: List<Shipment>? = null,
		
		@SerializedName("expressFee")
        var expressFee: CartPrice,

        @SerializedName("expressCount")
        var expressCount: Int = 0,

        @SerializedName("showNIC")
        var showNIC: Boolean = false,

        @SerializedName("nicNumber")
        var nicNumber: String? = null,

        @SerializedName("clickNCollect")
        var clickNCollect: ClickAndCollectModel?,

        @SerializedName("errors")
        var errors: List<Error>? = null,

        @SerializedName("statusCode")
        var statusCode: String?,

        @SerializedName("cartModified")
        var isCartModified: Boolean? = false,

        @SerializedName("maxAllowedQuantity")
        var maximumAllowedQuantity: Double?,

        @SerializedName("subFamilyName")
        var subFamilyName: String?,

        @SerializedName("totalCodFee")
        var totalCodFee: CartPrice?,

        @SerializedName("expressDeliveryMessage")
        var expressDeliveryMessage: String?,

        @SerializedName("availablePaymentModes")
        var availablePaymentModes: List<AvailablePaymentModes>?,

        @SerializedName("checkoutOptions")
        var checkoutOptions: List<CheckoutOption>?,

        @SerializedName("quantity")
        var quantity: Double = 0.0,

        @SerializedName("deliverySlot")
        var deliverySlot: DeliverySlotLevel2? = null,

        @SerializedName("appliedPaymentModes")
        var appliedPaymentModes: List<AppliedPaymentModesData>? = null,

        @SerializedName("sustainabilityConsent")
        var sustainabilityConsent: Boolean? = null,

        @SerializedName("packingCharges")
        var packingCharges: PackingCharges? = null,

        @SerializedName("isSustainabilityConsentRequired")
        var isSustainabilityConsentRequired: Boolean? = false,

        @SerializedName("carrefourDeliveryCost")
        var carrefourDeliveryCost: CartPrice? = null,

        @SerializedName("totalDeliveryCost")
        var totalDeliveryCost: CartPrice? = null,

        @SerializedName("totalServiceFee")
        var totalServiceFee: CartPrice? = null,

        @SerializedName("totalSurCharge")
        var totalSurCharge: CartPrice? = null,

        @SerializedName("totalFees")
        var totalFees: CartPrice? = null,

        @SerializedName("totalAppliedDiscounts")
        var totalAppliedDiscounts: CartPrice? = null,

        @SerializedName("totalBundleDiscount")
        val totalBundleDiscount: CartPrice?,

        @SerializedName("totalSavings")
        val totalSavings: CartPrice?,

        @SerializedName("isNewUser")
        val isNewUser: Boolean? = null,

        @SerializedName("paymentCampaign")
        val paymentCampaign: List<PaymentCampaign>? = null,
) : AcceptableResponse {

    // Returns true only when the first applicable voucher reports isApplicable as false. A null or
    // empty voucher list gives false, and so does any other state of the first voucher.
    fun binCouponNotApplicable() =
            if (applicableVouchers?.isNotEmpty() == true) applicableVouchers?.get(0)?.isApplicable == false
            else false

    // A null or empty code falls back to "current", the same text as DEFAULT_CART_ID.
    fun getCartId(): String = code.let { if (it.isNullOrEmpty()) "current" else it }

    // Returns the food-side entries first, in shipment order, and then the non-food and
    // marketplace entries. Every shipment not typed STANDARD_NONFOOD or MARKETPLACE counts as
    // food-side here, even one that isFoodEntry would not match. The entries are the shipments'
    // own objects, changed in place rather than copied.
    fun getEntries(): List<CartEntry> {
        val cartFullEntries = mutableListOf<CartEntry>()
        if (shipments != null && shipments?.isNotEmpty() == true) {
            shipments?.filterNot { isNonFoodEntry(it) }?.forEach { shipment ->
                val cartEntries = shipment.entries?.map { entry ->
                    entry.apply {
                        shipmentType = shipment.shipmentType
                        // The branches are tried in order, so a shipment that is food-only or CNC
                        // never reaches the express or QCOMM branches. For example, with a slot
                        // from "10:00" to "12:00" the formatted text becomes "10:00 - 12:00".
                        if (shipment.isShipmentFoodOnly() || shipment.isClickAndCollect())
                            // With a missing slot, the delivery time slot text is left as it is.
                            shipment.deliverySlot?.let { product?.productDeliveryTimeSlotFormatted = "${it.beginTime} - ${it.endTime}" }
                        else if (shipment.isShipmentExpress())
                            // Express shipments take the slot's expressDeliveryMessage. If there
                            // is no slot, the promise is set to null rather than left unchanged.
                            expressDeliveryPromise = shipment.deliverySlot?.expressDeliveryMessage
                        else if (shipment.isShipmentQcomm())
                            // QCOMM shipments use the slot's general deliveryMessage instead of
                            // the express one.
                            expressDeliveryPromise = shipment.deliverySlot?.deliveryMessage
                    }
                }
                // A shipment with null entries adds nothing.
                cartEntries?.let { cartFullEntries.addAll(it) }
            }
        }
        // Non-food and seller entries are added even when shipments is null, because seller
        // entries come from the top-level sellersEntries field.
        getNonFoodWithMarketplace().let { cartFullEntries.addAll(it) }
        // An empty result gives emptyList() instead of the mutable list built above.
        return cartFullEntries.takeIf { it.isNotEmpty() } ?: emptyList()
    }

    // Matches the two non-food type strings without regard to case.
    fun isNonFoodEntry(shipment: Shipment) = shipment.shipmentType.equals("STANDARD_NONFOOD", ignoreCase = true)
            || shipment.shipmentType.equals("MARKETPLACE", ignoreCase = true)

    // CNC shipments count as food. A shipment whose type matches neither this nor isNonFoodEntry
    // falls in neither group, so getFoodEntries leaves it out.
    fun isFoodEntry(shipment: Shipment) = shipment.shipmentType.equals("QCOMM", ignoreCase = true)
            || shipment.shipmentType.equals("EXPRESS", ignoreCase = true)
            || shipment.shipmentType.equals("STANDARD_FOOD", ignoreCase = true)
            || isClickAndCollectEntry(shipment)

    fun isClickAndCollectEntry(shipment: Shipment) = shipment.shipmentType.equals("CNC", ignoreCase = true)

    fun getNonFoodEntries(): List<CartEntry> {
        val cartNonFoodEntries = mutableListOf<CartEntry>()
        if (shipments != null && shipments?.isNotEmpty() == true) {
			// Only STANDARD_NONFOOD and MARKETPLACE shipments are read, and each entry is stamped
			// with its shipment's type.
			shipments?.filter { isNonFoodEntry(it) }?.forEach { shipment ->
				val cartEntries = shipment.entries?.map { entry ->
					entry.apply {
						shipmentType = shipment.shipmentType
					}
				}
				cartEntries?.let { cartNonFoodEntries.addAll(it) }
			}
		}
        return cartNonFoodEntries
    }

    // Unlike getEntries, this adds the entries as they are and does not stamp type, slot text or
    // promise.
    fun getFoodEntries(): ArrayList<CartEntry> {
        val cartFoodEntries = ArrayList<CartEntry>()
        if (shipments != null && shipments?.isNotEmpty() == true) {
            shipments?.filter { isFoodEntry(it) }?.forEach { shipment ->
				shipment.entries?.let { cartFoodEntries.addAll(it) }
			}
        }
        return cartFoodEntries
    }

    // Shipment-based non-food entries come first, followed by the top-level seller entries.
    fun getNonFoodWithMarketplace(): ArrayList<CartEntry> {
        val cartNonFoodEntries = ArrayList<CartEntry>()
        val nonFoodEntries = getNonFoodEntries()
        if (nonFoodEntries.isNotEmpty()) {
            cartNonFoodEntries.addAll(nonFoodEntries)
        }

        // Sellers with null or empty entry lists are skipped. The others have their entries
        // stamped with the uppercase "MARKETPLACE" type.
        if (sellersEntries != null && sellersEntries?.isNotEmpty() == true) {
            sellersEntries?.forEach { sellersEntry ->
                if (sellersEntry.entries?.isNotEmpty() == true) {
                    val mPlaceEntries = sellersEntry.entries?.map { entry ->
                        entry.apply { shipmentType = "MARKETPLACE" }
                    }
                    mPlaceEntries?.let { cartNonFoodEntries.addAll(it) }
                }
            }
        }
        return cartNonFoodEntries
    }

    // A missing clickNCollect block means the feature is off.
    fun isClickNCollectEnabled() = clickNCollect?.isEnable ?: false

    // Adds up the out-of-stock entries of each shipment that counts as eligible for substitution
    // given the flag. For example, eligible shipments holding 2 and 3 out-of-stock entries give 5,
    // and a null oosEntries adds 0.
    fun getOOSItemsCountForSubstituteEligibleShipments(canSubstituteFrozenShipment: Boolean): Int {
        var oosItemCount = 0
        shipments?.forEach { shipment ->
            if (shipment.isSubstituteEligible(canSubstituteFrozenShipment)) {
                oosItemCount += shipment.oosEntries?.size ?: 0
            }
        }
        return oosItemCount
    }

    fun getFoodOnlyExpressCount(): Int {
        // Only the first marketplace shipment is counted. For example, an expressCount of 5 with
        // sellers holding 1 and 2 express items gives 2. With no marketplace shipment, the full
        // expressCount is returned.
        val marketplaceExpressCount = shipments?.find { it.isShipmentMarketPlace() }?.sellersEntries?.sumOf { it.expressCount } ?: 0

        return expressCount - marketplaceExpressCount
    }

    // Only the first applied voucher is checked. A description is returned only when that voucher
    // is a bin voucher, and null is returned otherwise.
    fun getBinDiscountAppliedMessage() = if (appliedVouchers.isNotEmpty() && appliedVouchers[0].isBinVoucher) appliedVouchers[0].description else null

    // Takes the first applicable voucher's description. If the list is empty, the run block falls
    // back to the applied bin message. If the list is null or the description is null, the elvis
    // falls back to that same message.
    fun getBinDiscountMessage(): String? {
        return applicableVouchers?.run {
            if (size > 0) {
                get(0).voucher?.description
            } else {
                getBinDiscountAppliedMessage()
            }
        } ?: getBinDiscountAppliedMessage()
    }

    // Returns the first applicable voucher's message. A null or empty list gives null.
    fun getPromoAlertMessage(): String? {
        return applicableVouchers?.run {
            if (size > 0) {
                get(0).message
            } else {
                null
            }
        }
    }

    // True only when the cart has an EXPRESS shipment and neither a STANDARD_FOOD nor a QCOMM
    // shipment. CNC shipments do not affect the result.
    fun foodIsExpressOnly() = cartHasShipment { it.shipmentType.equals("EXPRESS", ignoreCase = true) }
            && !cartHasShipment { it.shipmentType.equals("STANDARD_FOOD", ignoreCase = true) }
            && !cartHasShipment { it.shipmentType.equals("QCOMM", ignoreCase = true) }

    // The marketplace shipment already counts once in shipments.size, so each extra seller adds
    // one, matching the per-seller split in buildShipments. For example, 3 shipments with a
    // 4-seller marketplace give 3 + 3 = 6.
    fun getTotalShipmentCount(): Int {
        val sellersEntries = getMarketplaceShipment()?.sellersEntries
        val sellerEntriesCount = if ((sellersEntries?.size ?: 0) > 0) {
            (sellersEntries?.size ?: 0) - 1
        } else
            0
        return (shipments?.size ?: 0) + sellerEntriesCount
    }

    fun cartHasShipment(predicate: (Shipment) -> Boolean): Boolean = shipments?.find(predicate) != null

    // This lookup matches the type exactly, with case, unlike isNonFoodEntry.
    fun getMarketplaceShipment(): Shipment? = shipments?.find { it.shipmentType == "MARKETPLACE" }

    // The LinkedHashMap keeps insertion order, so the carrefourString fee comes before the
    // marketplace shop fees.
    fun getAllDeliveryFees(carrefourString: String): LinkedHashMap<String, Double?> {
        return linkedMapOf<String, Double?>().apply {
            // The carrefourString key is added only when the delivery mode has a cost and the cart
            // has at least one food or non-food entry. The stored value can still be null when
            // carrefourDeliveryCost is absent.
            if (deliveryMode?.deliveryCost != null) {
                when {
                    getNonFoodEntries().isEmpty() && getFoodEntries().isNotEmpty() -> {
                        put(carrefourString, carrefourDeliveryCost?.value)
                    }
                    getNonFoodEntries().isEmpty() && getFoodEntries().isEmpty() -> {}
                    else -> {
                        put(carrefourString, carrefourDeliveryCost?.value)
                    }
                }
            }
            val mkpDeliveryFees = getMkpDeliveryFeesMap()
            if (mkpDeliveryFees.isNotEmpty()) {
                // A shop key equal to carrefourString replaces the earlier value in place and
                // keeps its first position.
                putAll(mkpDeliveryFees)
            }
        }
    }

    // Builds one entry per marketplace delivery cost, keyed by shop name. FBC shops get a suffix,
    // so "ShopA" becomes "ShopA (FBC)". When two costs share a key, the later value wins.
    fun getMkpDeliveryFeesMap(): LinkedHashMap<String, Double> {
        return linkedMapOf<String, Double>().apply {
            val marketPlaceDeliveryCost = getMarketplaceShipment()?.marketPlaceDeliveryCosts

            if (marketPlaceDeliveryCost?.isNotEmpty() == true) {
                marketPlaceDeliveryCost.forEach { entry ->
                    val shopName = if (entry.isFbc == true) "${entry.shopName} (FBC)" else entry.shopName
                    put(shopName, entry.deliveryCost.value)
                }
            }
        }
    }

    // Vouchers are keyed by name, so two vouchers with the same name keep only the last value. A
    // null name is allowed as a key.
    fun getAppliedVouchersForCheckout(): HashMap<String?, Double?> {
        val vouchers = hashMapOf<String?, Double?>()

        if (appliedVouchers.isNotEmpty()) {
            appliedVouchers.forEach {
                vouchers[it.name] = it.value
            }
        }

        return vouchers
    }

    // The check for CNC ignores case, but the store is taken from the first shipment whose
    // isClickAndCollect() is true. If no shipment passes that check, the result is null.
    fun getStoreFromCNCShipment(): Store? {
        return if (cartHasShipment { it.shipmentType.equals("CNC", ignoreCase = true) }) {
            shipments?.find { shipment -> shipment.isClickAndCollect() }?.store
        } else {
            null
        }
    }

    companion object {

        const val binNumberLength = 6
        const val creditCardLength = 16
        const val DEFAULT_CART_ID = "current"

        const val MAXIMUM_QUANTITY_EXCEEDED = "maxOrderQuantityExceeded"
        const val TOTAL_NON_SCALABLE_MAX_QUANTITY_EXCEEDED = "TOTALNONSCALABLEMAXQTYEXCEEDED"
        const val TOTAL_SCALABLE_QUANTITY_EXCEEDED = "TOTALSCALABLEQTYEXCEEDED"
        const val TOTAL_MAX_QUANTITY_EXCEEDED = "TOTALMAXQTYEXCEEDED"

        /**
         * Returns a new list. Each marketplace shipment is split into one shipment per seller.
         * When final is true, food-only, express and CNC shipments are merged into a single
         * shipment at index 0. When final is false, they stay separate and keep their order. All
         * other shipments are passed through in order.
         */
        fun buildShipments(shipments: List<Shipment>?,
                                    final: Boolean = true): List<Shipment> {
            val mergedShipment = mutableListOf<Shipment>()
            var mergedFoodShipment: Shipment? = null

            shipments?.forEach { shipment ->
                if (shipment.isShipmentMarketPlace()) {
                    // Each seller of a marketplace shipment becomes its own shipment
                    shipment.sellersEntries?.forEach { sellerEntry ->
                        val entries = listOf(sellerEntry)
                        // Each seller's cost is matched by shopId. If no cost matches, it is null.
                        val deliveryCost = shipment.marketPlaceDeliveryCosts?.find { deliveryCost -> deliveryCost.shopId == sellerEntry.shopId }
                        val currentShipment = Shipment(marketPlaceDeliveryCosts = shipment.marketPlaceDeliveryCosts, shipmentMarketPlaceDeliveryCost = deliveryCost, shipmentType = shipment.shipmentType,
                                sellersEntries = entries,description = shipment.description, deliveryPromise =  sellerEntry.deliveryPromise)
                        // The promise date is set after construction because the constructor call
                        // does not take it.
                        currentShipment.shipmentDeliveryPromiseDate = shipment.shipmentDeliveryPromiseDate
                        mergedShipment.add(currentShipment)
                    }
                } else {
                    if ((shipment.isShipmentExpress() || shipment.isShipmentFoodOnly() || shipment.isClickAndCollect()) && final) {
                        // Food shipments are merged into a single shipment placed first
                        if (mergedFoodShipment != null) {

                            // The result is null when either entry list is null. In that case,
                            // return@forEach skips this shipment if it has no entries. If the
                            // merged shipment's list was null instead, the code falls through and
                            // replaces the merged shipment with a copy of this one.
                            val added = shipment.entries?.let { entries ->
                                mergedFoodShipment?.entries?.addAll(entries)
                            }
                            if (added != null || shipment.entries == null) {
                                return@forEach
                            }
                        }
                        // The first food shipment, or one that falls through above, becomes the
                        // merged shipment through copyFoodShipment. Later food entries are
                        // appended to this copy's entries.
                        mergedFoodShipment = shipment.copyFoodShipment(shipment.entries, shipment.deliverySlot, shipment.deliveryMode,
                            shipment.standardFee, shipment.shipmentType, shipment.description)
                    } else {
                        mergedShipment.add(shipment)
                    }
                }
            }
            // The merged food shipment is placed ahead of every marketplace and other shipment.
            mergedFoodShipment?.let { mergedShipment.add(0, it) }
            return mergedShipment
        }
    }
}
