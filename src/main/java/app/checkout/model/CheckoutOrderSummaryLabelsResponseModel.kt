/*
 * Holds the checkout order-summary captions that Gson reads from JSON, one bilingual Language
 * entry per shipment type, fee, discount, points, payment and total row. Each key maps to a
 * nullable property, so a label missing from the response stays null. A caller that gets a
 * non-null entry reads its text through Language.textFor, which gives the Arabic string for "ar"
 * and the English one otherwise, or an empty string when that side is absent. No field depends on
 * another, and nothing is computed here.
 */
package app.checkout.model

import com.google.gson.annotations.SerializedName

data class CheckoutOrderSummaryLabelsResponseModel(
    @SerializedName("shipmentQelec")
    val shipmentQelec: Language? = null,

    @SerializedName("shipmentQcomm")
    val shipmentQcomm: Language? = null,

    @SerializedName("shipmentNow")
    val shipmentNow: Language? = null,

    @SerializedName("shipmentFood")
    val shipmentFood: Language? = null,

    @SerializedName("shipmentNonFood")
    val shipmentNonFood: Language? = null,

    @SerializedName("shipmentCnc")
    val shipmentCnc: Language? = null,

    @SerializedName("headerShipmentSubTotal")
    val headerShipmentSubTotal: Language? = null,

    @SerializedName("headerFees")
    val headerFees: Language? = null,

    @SerializedName("discountsSavings")
    val discountsSavings: Language? = null,

    @SerializedName("paymentMethods")
    val paymentMethods: Language? = null,

    @SerializedName("totalAmountDue")
    val totalAmountDue: Language? = null,

    @SerializedName("qelecDeliveryFees")
    val qelecDeliveryFees: Language? = null,

    @SerializedName("qcommDeliveryFees")
    val qcommDeliveryFees: Language? = null,

    @SerializedName("nowDeliveryFees")
    val nowDeliveryFees: Language? = null,

    @SerializedName("qelecServiceFees")
    val qelecServiceFees: Language? = null,

    @SerializedName("qcommServiceFees")
    val qcommServiceFees: Language? = null,

    @SerializedName("nowServiceFees")
    val nowServiceFees: Language? = null,

    @SerializedName("scheduledDeliveryFees")
    val scheduledDeliveryFees: Language? = null,

    @SerializedName("scheduledServiceFees")
    val scheduledServiceFees: Language? = null,

    @SerializedName("scheduledSlotFees")
    val scheduledSlotFees: Language? = null,

    @SerializedName("nonFoodDeliveryFees")
    val nonFoodDeliveryFees: Language? = null,

    @SerializedName("nonFoodServiceFees")
    val nonFoodServiceFees: Language? = null,

    @SerializedName("mkpDeliveryFees")
    val mkpDeliveryFees: Language? = null,

    @SerializedName("codFee")
    val codFee: Language? = null,

    @SerializedName("packagingFee")
    val packagingFee: Language? = null,

    @SerializedName("deliveryFee")
    val deliveryFee: Language? = null,

    @SerializedName("serviceFee")
    val serviceFee: Language? = null,

    @SerializedName("slotFee")
    val slotFee: Language? = null,

    @SerializedName("promoCodeApplied")
    val promoCodeApplied: Language? = null,

    @SerializedName("sharePointsRedeemed")
    val sharePointsRedeemed: Language? = null,

    @SerializedName("myClubPointsRedeemed")
    val myClubPointsRedeemed: Language? = null,

    @SerializedName("myClubPointsEarn")
    val myClubPointsEarn: Language? = null,

    @SerializedName("sharePointsEarn")
    val sharePointsEarn: Language? = null,

    @SerializedName("walletBalanceRedeemed")
    val walletBalanceRedeemed: Language? = null,

    @SerializedName("giftCardBalanceRedeemed")
    private val giftCardBalanceRedeemed: Language? = null,

    @SerializedName("headerSubTotalWithVat")
    val headerSubTotalWithVat: Language? = null,

    @SerializedName("bundleDiscount")
    val bundleDiscount: Language? = null
)
