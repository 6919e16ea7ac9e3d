/*
 * Contact-us response holding a list of entries, the customer care number and its prefix, each
 * read from the named JSON key.
 */
package com.jalladex.carrefouruae.api.model.contactus

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

class ContactUsInfo : AcceptableResponse {
    @SerializedName("list")
    val contactUsDataArrayList: ArrayList<ContactUsData>? = null
    @SerializedName("customerCareNumber")
    val customerCareNumber: String? = null
    @SerializedName("numberPrefix")
    val prefix: String? = null
}
