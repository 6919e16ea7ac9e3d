/*
 * Gson model of the "cardDeletionAllowed" flag, which is null when the field is absent.
 */
package cards

import com.google.gson.annotations.SerializedName

data class DeleteCardEligibility(
    @SerializedName(value = "cardDeletionAllowed")
    val cardDeletionAllowed: Boolean?
)
