/*
 * Builds the password-and-OTP route by filling the {emailId} and {mode} placeholders in the route
 * name, then navigates there with the user-name pop options.
 */
package com.teldatec.identity.ui.login.username

import androidx.navigation.NavController

import com.teldatec.identity.domain.login.models.login.FindUserApiState
import com.teldatec.identity.ui.login.constents.LoginScreens

internal fun navigateToPasswordOtp(
    navController: NavController,
    userNameViewModel: UserNameViewModel,
) {
    val route = LoginScreens.PasswordAndOtpScreen.name.replace("{emailId}", userNameViewModel.userName)
    // The cast throws if the state holds anything other than a FindUserApiState.
    val successResponse = (userNameViewModel.getFindUserApiState().value as FindUserApiState).successResponse
    // With no success response or no mode, {mode} is replaced by an empty string.
    val forgetPasswordMode = successResponse?.forgetPasswordMode
    navController.navigate(
        route =
        route.replace(
            "{mode}",
            forgetPasswordMode ?: "",
        ),
        builder = UserNameNavigateOptions,
    )
}
