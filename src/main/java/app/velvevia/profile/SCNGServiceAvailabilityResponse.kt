/*
 * Gson model whose JSON "profile" object is read into a UserProfile.
 */
package app.velvevia.profile

import com.google.gson.annotations.SerializedName

data class SCNGServiceAvailabilityResponse(
    @SerializedName("profile")
    val profile: UserProfile
)
