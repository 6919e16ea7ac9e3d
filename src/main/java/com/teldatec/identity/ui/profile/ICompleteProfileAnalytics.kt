/*
 * Contract implemented by CompleteProfileAnalytics for the two profile-completion events. Every
 * value is a String, including isLoggedIn, so callers must format flags as text themselves.
 */
package com.teldatec.identity.ui.profile

interface ICompleteProfileAnalytics {

    fun completeProfileEvents(
        screenType: String,
        screenName: String,
        isLoggedIn: String,
        language: String,
        label: String
    )
    fun completeProfilePhoneVerifyEvents(
        screenType: String,
        screenName: String,
        isLoggedIn: String,
        language: String,
        label: String
    )

}
