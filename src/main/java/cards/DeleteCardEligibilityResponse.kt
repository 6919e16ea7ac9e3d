/*
 * Gson wrapper that reads the deletion-eligibility object from the "data" field, which may be
 * null.
 */
package cards

import com.google.gson.annotations.SerializedName

data class DeleteCardEligibilityResponse(
    @SerializedName("data")
    val eligibilityData: DeleteCardEligibility?
)
