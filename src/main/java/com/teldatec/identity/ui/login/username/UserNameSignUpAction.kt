/*
 * Sign-up action that either navigates to registration or calls the supplied fallback, depending
 * on a lazily read flag, and logs the tap either way.
 */
package com.teldatec.identity.ui.login.username

import androidx.navigation.NavController
import com.teldatec.identity.ui.login.constents.LoginScreens

class UserNameSignUpAction(
    private val navController: NavController,
    private val userNameViewModel: UserNameViewModel,
    private val signUpClicked: () -> Unit,
    private val isRegistrationRevampSupported: Lazy<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (isRegistrationRevampSupported.value) {
            // The {emailId} placeholder is filled with the typed user name, and popUpTo keeps the
            // user-name screen below registration on the back stack.
            navController.navigate(
                LoginScreens.Registration.name.replace(
                    "{emailId}",
                    userNameViewModel.userName
                )
            ) {
                popUpTo(LoginScreens.UserNameScreen.name)
            }
        } else {
            signUpClicked()
        }
        userNameViewModel.hitAnalyticsEvent(
            "authentication",
            "signup_button_tapped"
        )
    }
}
