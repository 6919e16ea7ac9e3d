/*
 * Holds per-item return eligibility settings that Gson fills from the JSON keys named in each
 * SerializedName, and each field stays null when its key is absent.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

class ResponseItemEligibleFlags {
    @SerializedName("maxImages")
    var maxImages: Int? = null

    @SerializedName("productCode")
    var productCode: String? = null

    @SerializedName("imageUploadEnabled")
    var imageUploadEnabled: Boolean? = null

    /**
     * Gson maps the JSON key imageMandatory to this differently named property through the
     * annotation.
     */
    @SerializedName("imageMandatory")
    var isImageMandatory: Boolean? = null

    @SerializedName("quantityEditable")
    var isQuantityEditable: Boolean? = null

    @SerializedName("returnMethodEnabled")
    var returnMethodEnabled: Boolean? = null
}
