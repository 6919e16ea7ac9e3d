/*
 * Maps the wallet landing-page and first onboarding-page JSON keys to nullable strings, null when
 * absent.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class WalletViewConfigData(
    @SerializedName("landing_page") var landingPage: String? = null,
    @SerializedName("onboarding_page1") var onboardingPage1: String? = null
)
