/*
 * Gson reply whose JSON key "pv" maps to the nullable version string.
 */
package app.lorletix.model

import com.google.gson.annotations.SerializedName

data class PaymentArchVersionResponse(
    @SerializedName("pv")
    var version: String?,
)
