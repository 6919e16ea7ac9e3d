/*
 * Carries localized payment-method text from the country configuration; codText stays an empty
 * string when the payload omits it.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class CountryConfigPaymentMethodsLocalized {

    @JsonProperty("codText")
    @SerializedName("codText")
    var codText: String = ""

}
