/*
 * Gson payload with the client IP, plus an optional key id and encrypted data serialized under the
 * key "data".
 */
package app.lorletix.model

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("ipAddress") val ipAddress: String?,
    @SerializedName("keyId") val keyId: String? = null,
    @SerializedName("data") val encryptedData: String? = null
)
