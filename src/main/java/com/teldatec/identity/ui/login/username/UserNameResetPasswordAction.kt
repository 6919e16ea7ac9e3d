/*
 * Reset-password action that reads the entered user name and the forgot-password mode from the
 * view model when tapped, then passes both to the navigation callback.
 */
package com.teldatec.identity.ui.login.username

import com.teldatec.identity.domain.login.models.login.FindUserApiState

internal class UserNameResetPasswordAction(
    private val navigateResetPasswordScreen: (emailId: String, mode: String) -> Unit,
    private val userNameViewModel: UserNameViewModel,
) : () -> Unit {
    override fun invoke() {
        val userName = userNameViewModel.userName
        // The cast throws unless the state holds a FindUserApiState.
        val successResponse = (userNameViewModel.getFindUserApiState().value as FindUserApiState).successResponse
        val forgetPasswordMode = successResponse?.forgetPasswordMode
        // The mode falls back to an empty string when there is no success response or it carries
        // no mode.
        navigateResetPasswordScreen(userName, forgetPasswordMode ?: "")
    }
}
