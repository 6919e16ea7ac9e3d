/*
 * Pairs a list of offer seller ids with a delivery status.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null until parsed or assigned.
 */
class OfferDeliveryModel {

    @JsonProperty("offerSellerIds")
    @SerializedName("offerSellerIds")
    var offerSellerIds : List<String>? = null

    @JsonProperty("deliveryStatus")
    @SerializedName("deliveryStatus")
    var deliveryStatus: String? = null

}
