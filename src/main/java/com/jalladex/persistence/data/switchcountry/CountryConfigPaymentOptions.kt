/*
 * Describes the payment options a country supports, read from JSON through either Jackson or Gson.
 * These are feature flags, a list of payment-type identifiers, gateway and payment-type names, and
 * card subtitles. Missing keys leave the defaults declared here. The companion constants hold
 * payment identifier strings.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class CountryConfigPaymentOptions {

    companion object {
        const val KNET = "knet"
        const val BENEFIT_PAY = "benefitpay"
        /**
         * MADA and MPGS_SIMPLE_ORDER hold the same string, so a comparison against either one
         * matches exactly the same values.
         */
        const val MADA = "mpgsSimpleOrder"
        const val EASYPAISA_PAYMENT_WALLET = "easyPaisa"
        const val MPESA_PAYMENT_WALLET = "mpesa"
        const val QPAY = "qPay"
        const val DEBIT_CARD_HOSTED = "debitCardHosted"
        const val MPGS_SIMPLE_ORDER = "mpgsSimpleOrder"
        const val CYBERSOURCE_SIMPLE_ORDER = "cybersourceSimpleOrder"
        const val CYBERSOURCE_HOSTED = "cybersourceHosted"
    }

    @JsonProperty("isBinSupported")
    @SerializedName("isBinSupported")
    var isBinSupported: Boolean = false

    @JsonProperty("isCardOnDeliverySupported")
    @SerializedName("isCardOnDeliverySupported")
    var isCardOnDeliverySupported: Boolean = false

    @JsonProperty("isCheckoutDotComSupported")
    @SerializedName("isCheckoutDotComSupported")
    var isCheckoutDotComSupported: Boolean = false

    @JsonProperty("isSyreVexWalletSupported")
    @SerializedName("isSyreVexWalletSupported")
    var isSyreVexWalletSupported: Boolean = false

    /**
     * Unlike the other flags, this one is nullable, so an omitted key (null) can be told apart
     * from an explicit false.
     */
    @JsonProperty("isAMEXSupported")
    @SerializedName("isAMEXSupported")
    var isAMEXSupported: Boolean? = null

    /**
     * Stays 0 when the key is absent; the code here sets no unit for it.
     */
    @JsonProperty("checkStatusFrequency")
    @SerializedName("checkStatusFrequency")
    var checkStatusFrequency: Int = 0

    @JsonProperty("isCheckoutDotComSavedCardSupported")
    @SerializedName("isCheckoutDotComSavedCardSupported")
    var isCheckoutDotComSavedCardSupported: Boolean = false

    /**
     * Null rather than empty when the payload has no paymentTypes, so callers must handle both
     * null and an empty list.
     */
    @JsonProperty("paymentTypes")
    @SerializedName("paymentTypes")
    var paymentTypes: List<String>? = null

    @JsonProperty("showAutoRefundState")
    @SerializedName("showAutoRefundState")
    var showAutoRefundState: Boolean = false

    /**
     * Stays an empty string when the key is absent, and each String field below has the same
     * default.
     */
    @JsonProperty("walletPaymentType")
    @SerializedName("walletPaymentType")
    var walletPaymentType: String = ""

    @JsonProperty("debitCardGateway")
    @SerializedName("debitCardGateway")
    var debitCardGateway: String = ""

    /**
     * The JSON key writes "card" in lower case, unlike debitCardGateway and debitCardSubtitle, and
     * it must match the payload exactly.
     */
    @JsonProperty("debitcardPaymentType")
    @SerializedName("debitcardPaymentType")
    var debitcardPaymentType: String = ""

    @JsonProperty("creditcardPaymentType")
    @SerializedName("creditcardPaymentType")
    var creditcardPaymentType: String = ""

    @JsonProperty("debitCardSubtitle")
    @SerializedName("debitCardSubtitle")
    var debitCardSubtitle: String = ""

    @JsonProperty("creditCardSubtitle")
    @SerializedName("creditCardSubtitle")
    var creditCardSubtitle: String = ""
}
