/*
 * Runs the given biometric click listener after first logging a "biometric_button_tapped"
 * authentication analytics event through the view model.
 */
package com.teldatec.identity.ui.login.username

internal class UserNameBiometricClickAction(
    private val userNameViewModel: UserNameViewModel,
    private val biometricClickListener: () -> Unit
) : () -> Unit {
    override fun invoke() {
        userNameViewModel.hitAnalyticsEvent(
            "authentication", "biometric_button_tapped"
        )
        biometricClickListener()
    }
}
