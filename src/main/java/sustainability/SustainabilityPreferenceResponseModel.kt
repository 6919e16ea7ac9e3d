/*
 * Gson response wrapper holding a nullable result flag and the nullable preference data model.
 */
package sustainability

import com.google.gson.annotations.SerializedName

data class SustainabilityPreferenceResponseModel constructor(
    @SerializedName("result") val result: Boolean? = null,

    @SerializedName("data") val data: SustainabilityPreferenceDataModel? = null

)
