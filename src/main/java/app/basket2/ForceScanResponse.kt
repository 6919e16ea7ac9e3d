/*
 * Two nullable force-scan flags, each filled by Gson from its own differently named JSON key.
 */
package app.basket2

import com.google.gson.annotations.SerializedName

data class ForceScanResponse(
    @SerializedName("Force_Scan")
    var forceScan: Boolean? = false,
    @SerializedName("forcescan")
    var forceScanFromML: Boolean? = false
)
