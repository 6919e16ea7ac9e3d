/*
 * Reply to sending a contact-us message; only the meta block is mapped, and it is private, so
 * callers cannot read it.
 */
package com.jalladex.carrefouruae.api.model.contactus

import com.jalladex.persistence.data.base.AcceptableResponse
import com.cysanex.base.model.data.MetaData
import com.google.gson.annotations.SerializedName

public class sendMessageResponse : AcceptableResponse {
    @SerializedName("meta")
    private val metaData: MetaData? = null
}
