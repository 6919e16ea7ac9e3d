/*
 * Gson-mapped response holding metadata plus primary and secondary lists of payment mode strings,
 * which can be read but are set only through deserialization.
 */
package com.jalladex.carrefouruae.api.model.paymentMode

import com.cysanex.base.model.data.MetaData
import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

class PaymentModeResponse : AcceptableResponse {
    @SerializedName("meta")
    var metaData: MetaData? = null
        private set

    @SerializedName("data")
    var paymentModes: ArrayList<String>? = null
        private set

    @SerializedName("secondary")
    var secondary: ArrayList<String>? = null
        private set
}
