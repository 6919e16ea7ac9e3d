/*
 * Gson-mapped user sustainability data: a username and the dradeRexOpted flag, both nullable.
 */
package sustainability

import com.google.gson.annotations.SerializedName

data class SustainabilityPreferenceDataModel constructor(
    @SerializedName("username") val username: String? = null,

    @SerializedName("dradeRexOpted") val dradeRexOpted: Boolean? = null
)
