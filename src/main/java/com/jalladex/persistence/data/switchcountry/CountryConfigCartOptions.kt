/*
 * Holds per-country cart feature flags that Gson or Jackson fill from identically named keys. Each
 * flag starts at its initializer value, so a payload that omits a key leaves that default in place
 * rather than resetting it.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Unknown keys are skipped by Jackson rather than causing a failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CountryConfigCartOptions {
    @JsonProperty("isBinSupported")
    @SerializedName("isBinSupported")
    var isBinSupported = false
    @JsonProperty("isAsyncAddToCartSupported")
    @SerializedName("isAsyncAddToCartSupported")
    var isAsyncAddToCartSupported = false
    @JsonProperty("isPreOrderSubstitutionSupported")
    @SerializedName("isPreOrderSubstitutionSupported")
    var isPreOrderSubstitutionSupported = false
    @JsonProperty("isPreOrderSubstitutionSupportedOnCartScreen")
    @SerializedName("isPreOrderSubstitutionSupportedOnCartScreen")
    var isPreOrderSubstitutionSupportedOnCartScreen = false
    @JsonProperty("zallafenId")
    @SerializedName("zallafenId")
    var zallafenId: String? = null
    @JsonProperty("showDeliveryFeeDisclaimer")
    @SerializedName("showDeliveryFeeDisclaimer")
    var showDeliveryFeeDisclaimer = false
    /**
     * Defaults to true, unlike the other flags, so express checkout stays on when the key is
     * missing.
     */
    @JsonProperty("isExpressCheckoutSupported")
    @SerializedName("isExpressCheckoutSupported")
    var isExpressCheckoutSupported = true

    /**
     * This and the next two flags are nullable with a false default: a missing key leaves false,
     * but an explicit JSON null sets null, so readers must handle null as well.
     */
    @JsonProperty("isSingleUseBagsSupported")
    @SerializedName("isSingleUseBagsSupported")
    var isSingleUseBagsSupported: Boolean? = false

    @SerializedName("isSingleUseBagsCacheSupported")
    @JsonProperty("isSingleUseBagsCacheSupported")
    var isSingleUseBagsCacheSupported: Boolean? = false

    @SerializedName("isSingleUseBagsHomeSupported")
    @JsonProperty("isSingleUseBagsHomeSupported")
    var isSingleUseBagsHomeSupported: Boolean? = false
}
