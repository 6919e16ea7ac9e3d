/*
 * Holds server-provided text strings that both Gson and Jackson map from the same JSON keys,
 * because each property carries matching annotations for both libraries. Every property is a
 * nullable var that starts as null, so a key missing from the payload leaves its text null.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

class RemoteLocalization {
    /**
     * Unlike the other properties, this one keeps the key's snake_case form as its property name.
     */
    @SerializedName("downtime_message")
    @JsonProperty("downtime_message")
    var downtime_message: String? = null

    @SerializedName("deals_tabbaritem_title")
    @JsonProperty("deals_tabbaritem_title")
    var dealsTabTitle: String? = null


    /**
     * Values are matched by the annotated key, not by the property name, so renaming the property
     * does not change which JSON value lands here.
     */
    @SerializedName("just_for_you_title")
    @JsonProperty("just_for_you_title")
    var ixmeTroTitle: String? = null

    @SerializedName("express_slot_title")
    @JsonProperty("express_slot_title")
    var expressSlotTitle: String? = null

    @SerializedName("carefour_now_description")
    @JsonProperty("carefour_now_description")
    var carrefourNowDescription: String? = null

    @SerializedName("carrefour_now_info_description")
    @JsonProperty("carrefour_now_info_description")
    var carrefourNowInfoDescription: String? = null

    @SerializedName("carefour_now_delivery_time")
    @JsonProperty("carefour_now_delivery_time")
    var carrefourNowDeliveryTime: String? = null

    @SerializedName("inStoreRemoteLocalization")
    @JsonProperty("inStoreRemoteLocalization")
    var inStoreRemoteLocalization: String? = null

    @SerializedName("myclub_label")
    @JsonProperty("myclub_label")
    var myClubLabel: String? = null
}
