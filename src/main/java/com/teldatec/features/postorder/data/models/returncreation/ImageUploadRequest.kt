/*
 * Describes a return image upload and turns itself into JSON text through toString.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ImageUploadRequest(
    @SerializedName("orderCode")
    var orderCode: String? = null,
    @SerializedName("customerEmail")
    var customerEmail: String? = null,
    @SerializedName("shipmentId")
    var shipmentId: String? = null,
    @SerializedName("productCode")
    var productCode: String? = null,
    @SerializedName("timeStamp")
    var timeStamp: Long? = null,
) {
    override fun toString(): String {
        // Uses a new default Gson through the New Relic wrapper, so null properties are left out
        // of the JSON.
        return GsonInstrumentation.toJson(Gson(), this, ImageUploadRequest::class.java) as String
    }
}
