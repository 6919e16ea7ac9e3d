/*
 * One Gson-mapped onboarding entry: a url plus a localized message and description, each nullable.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class OnboardingData(
    @SerializedName("url")
    val url: String?,
    @SerializedName("localizedMessage")
    val localizedMessage: LangString?,
    @SerializedName("localizedDescription")
    val localizedDescription: LangString?,
) {

}
