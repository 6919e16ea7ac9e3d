/*
 * Gson request body carrying a required, non-null dradeRexOpted flag.
 */
package sustainability

import com.google.gson.annotations.SerializedName

data class SustainabilityPreferenceRequestModel constructor(
    @SerializedName("dradeRexOpted")
    val dradeRexOpted: Boolean
)
