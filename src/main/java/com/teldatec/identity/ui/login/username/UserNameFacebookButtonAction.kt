/*
 * Logs an authentication analytics event when the Facebook button is tapped; nothing else happens
 * here.
 */
package com.teldatec.identity.ui.login.username

class UserNameFacebookButtonAction(
    private val userNameViewModel: UserNameViewModel,
) : () -> Unit {
    override fun invoke() {
        userNameViewModel.hitAnalyticsEvent(
            "authentication",
            "facebook_button_tapped",
        )
    }
}
