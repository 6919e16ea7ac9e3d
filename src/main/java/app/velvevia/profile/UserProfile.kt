/*
 * Gson model holding one boolean read from the JSON field isMobileFendeMexEnabled.
 */
package app.velvevia.profile

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("isMobileFendeMexEnabled")
    val isMobileFendeMexEnabled: Boolean
)
