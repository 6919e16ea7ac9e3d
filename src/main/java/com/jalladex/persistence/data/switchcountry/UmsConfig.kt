/*
 * Plain settings holder filled by either Jackson or Gson, with each property carrying the same key
 * for both libraries. Its only constructor takes no arguments, so each property keeps its initial
 * value below when the input leaves that key out, and a key that is present replaces it. Nothing
 * in the class checks or combines the values; callers read the properties directly.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

class UmsConfig {

    @JsonProperty("isAvailableOnHomePageForGuest")
    @SerializedName("isAvailableOnHomePageForGuest")
    var isAvailableOnHomePageForGuest: Boolean = false

    @JsonProperty("isUMSCheckoutDotComSupported")
    @SerializedName("isUMSCheckoutDotComSupported")
    var isUMSCheckoutDotComSupported: Boolean = false

    @JsonProperty("showRefundFlowCTA")
    @SerializedName("showRefundFlowCTA")
    var showRefundFlowCTA: Boolean = false

    @JsonProperty("showAddMissingItemCTA")
    @SerializedName("showAddMissingItemCTA")
    var showAddMissingItemCTA: Boolean = false

    @JsonProperty("showEditOrdersCTA")
    @SerializedName("showEditOrdersCTA")
    var showEditOrdersCTA: Boolean = false

    @JsonProperty("umsIntroductionVideoURL")
    @SerializedName("umsIntroductionVideoURL")
    var umsIntroductionVideoURL: String? = null

    @JsonProperty("umsPostOrderVideoURL")
    @SerializedName("umsPostOrderVideoURL")
    var umsPostOrderVideoURL: String? = null

    @JsonProperty("refundAllowed")
    @SerializedName("refundAllowed")
    var refundAllowed: Int = 0

    /**
     * Both the array and its elements may be null, so readers need two null checks.
     */
    @JsonProperty("onboardingPages")
    @SerializedName("onboardingPages")
    var onboardingPages: Array<Int?>? = null

    @JsonProperty("entrancePages")
    @SerializedName("entrancePages")
    var entrancePages: Array<Int?>? = null

    @JsonProperty("faqURL")
    @SerializedName("faqURL")
    var faqURL: String? = null

    @JsonProperty("shareContent")
    @SerializedName("shareContent")
    var shareContent: InstoreSocialShareURL? = null

    @JsonProperty("socketUrl")
    @SerializedName("socketUrl")
    var socketUrl : String? = null

    /**
     * The property name differs from its JSON key profileId, so the mapping depends on the
     * annotations and not on the property name.
     */
    @JsonProperty("profileId")
    @SerializedName("profileId")
    var profileIds : CityplusProfileId?  = null

    @JsonProperty("genericPhoneNumberRegEx")
    @SerializedName("genericPhoneNumberRegEx")
    val genericPhoneNumberRegEx: String = ""

    @JsonProperty("minOTPThresholdValue")
    @SerializedName("minOTPThresholdValue")
    val minOTPThresholdValue: Int = 200

    @JsonProperty("paymentConfig")
    @SerializedName("paymentConfig")
    val paymentConfig: String = "UMS"

    /**
     * Nullable despite the false default: an explicit JSON null leaves it null, unlike the plain
     * Boolean flags above.
     */
    @JsonProperty("isAMEXSupported")
    @SerializedName("isAMEXSupported")
    var isAMEXSupported: Boolean? = false

    @JsonProperty("showOrderDetailsPaymentView")
    @SerializedName("showOrderDetailsPaymentView")
    var showOrderDetailsPaymentView: Boolean = false

    @JsonProperty("mandatoryCardAuthorization")
    @SerializedName("mandatoryCardAuthorization")
    var mandatoryCardAuthorization: Boolean? = false
}
