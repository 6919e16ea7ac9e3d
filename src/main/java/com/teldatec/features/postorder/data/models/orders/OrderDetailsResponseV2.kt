/*
 * Holds an order's details as Gson reads them from the JSON keys named in @SerializedName, plus
 * unannotated fields for display values such as formatted prices, card number and colors.
 * getFormattedDeliveryAddressText joins the delivery address's non-empty parts with ", " and ends
 * with the country name from getCountryName. getCountryName picks the Arabic or English name from
 * the country config by the current app language. Both methods read app singletons at call time,
 * so their result follows the language active when they are called.
 */
package com.teldatec.features.postorder.data.models.orders

import android.text.SpannableString
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.locale.LocaleHelper
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.jalladex.persistence.data.checkout.placeorder.PaymentInfo
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.voucher.AppliedVoucher
import com.jalladex.persistence.data.checkout.voucher.LoyaltyVoucher
import com.google.gson.annotations.SerializedName

class OrderDetailsResponseV2 : IAcceptableResponse{

    @SerializedName("code")
    var orderNumber : String? = null

    @SerializedName("orderDate")
    var orderDate : String?  = null

    @SerializedName("deliveryAddress")
    var deliveryAddress : Address?  = null

    @SerializedName("consignments")
    var consignments : List<Consignment>?  = null

    @SerializedName("subTotal")
    var subTotalPrice: CartPrice? = null

    @SerializedName("totalPrice")
    var totalPrice : CartPrice? = null

    @SerializedName("deliveryCost")
    var deliveryCost : CartPrice? = null

    /**
     * The JSON key "orderPaymentCost" fills codOrderCost.
     */
    @SerializedName("orderPaymentCost")
    var codOrderCost : CartPrice?  = null

    @SerializedName("appliedVouchers")
    var appliedVouchers : List<AppliedVoucher>? = null

    @SerializedName("loyaltyVouchers")
    var loyaltyVouchers : List<LoyaltyVoucher>? = null
    /**
     * Nothing in this class assigns these display fields, so callers must fill them before use.
     */
    var formattedDeliveryAddress : SpannableString? = null
    var formattedSubTotal : String? = null
    var formattedDeliveryFee : String? = null
    var formattedCodFee : String? = null
    var formattedShareDiscount : String? = null
    var formattedShareDiscountPoints : String? = null
    var formattedGrandTotal : String? = null

    @SerializedName("loyaltyPoints")
    var loyaltyPoints: String? = null
    var earnedPoints: String? = null

    @SerializedName("paymentMode")
    var paymentMode: String? = null
        /**
         * Other code cannot assign paymentMode, but Gson writes the field by reflection, so
         * deserialization still fills it.
         */
        private set

    @SerializedName("paymentRef1")
    var paymentId: String? = null
    @SerializedName("paymentRef2")
    var trackId: String? = null
    @SerializedName("paymentInfo")
    var paymentInfo: PaymentInfo? = null
    var paymentCardNumber : String? = null
    var paymentCardImage: Int? = null
    var loyaltyTextColor: Int? = null
    /**
     * Returns "" when deliveryAddress is null; otherwise line1, landmark, area name, region name
     * and country are added in that order, skipping empty ones.
     */
    fun getFormattedDeliveryAddressText(): String {

        deliveryAddress?.let {
            val stringBuilder = StringBuilder()
            // hasLine1 decides at the end whether the leading ", " must be stripped.
            val hasLine1 = !it.line1.isNullOrEmpty()
            if (hasLine1) stringBuilder.append(it.line1)

            if (it.landMarkData?.isNotEmpty() == true) {
                stringBuilder.run {
                    append(", ")
                    append(it.landMarkData)
                }
            }
            if (it.deliveryArea?.name?.isNotEmpty() == true) {
                stringBuilder.run {
                    append(", ")
                    append(it.deliveryArea.name)
                }
            }

            if (it.region?.name?.isNotEmpty() == true) {
                stringBuilder.run {
                    append(", ")
                    append(it.region.name)
                }
            }

            // The country is appended last and is skipped when getCountryName returns "" because
            // no config exists.
            val countryName = getCountryName()
            if (countryName.isNotEmpty()) {
                stringBuilder.run {
                    append(", ")
                    append(countryName)
                }
            }
            // Without line1 the text starts with ", ". For example, landmark "Gate 2", area "X"
            // and country "Y" build ", Gate 2, X, Y", which becomes "Gate 2, X, Y".
            return if (hasLine1) stringBuilder.toString() else stringBuilder.toString().removePrefix(", ")
        } ?: return ""
    }

    /**
     * Returns "" when there is no country config. The lowercased current language is compared with
     * the Arabic code, and any other language gets the English name.
     */
    fun getCountryName(): String {
        return CountryConfigManager.getCountryConfig()?.run {
            if (AppComponentHolder.getInstance()
                    .getLanguageManager().getCurrentLanguage().lowercase() == LocaleHelper.getArabicLanguageCode()
            ) countryNameAr
            else countryNameEn
        } ?: ""
    }

}
