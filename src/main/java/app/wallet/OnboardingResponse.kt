/*
 * Open Gson wrapper holding the nullable onBoard list of entries.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

open class OnboardingResponse(
    @SerializedName("onBoard")
    val onBoard: List<OnboardingData>?
) {
}
