/*
 * Holds referral settings that Gson parses from JSON; every field is nullable, so an absent key
 * yields null.
 */
package com.jalladex.persistence.data.switchcountry

import com.google.gson.annotations.SerializedName

data class ReferralConfig(
    @SerializedName("termsAndConditionsLink")
    var termsAndConditionsLink: String?,
    @SerializedName("deepLinkUrl")
    var deepLinkUrl: String?,
    @SerializedName("referralOnboardingImages")
    var referralOnboardingImages: List<String>?,
)
