/*
 * Handles the continue tap on the user-name screen. It hides the keyboard, then takes exactly one
 * branch: mark the network as unavailable, start the customer lookup, or show the input error.
 * Every branch ends with an analytics event.
 */
package com.teldatec.identity.ui.login.username

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.identity.ui.login.widgets.UserNameInputState

import network.NetworkUtils

internal class UserNameContinueAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val context : Context,
    private val userNameValidationState: UserNameInputState,
    private val userNameViewModel: UserNameViewModel,
    private val networkStatusDelegate: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        keyboardController?.hide()

        // Without a connection only the offline state is shown; the tap is still tracked below.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // False in this shared state is the offline signal to whoever observes it.
            networkStatusDelegate.value = false
        } else if (userNameValidationState.isValid()) {
            // The lookup is told whether the "login_with_phonenumber" feature toggle is on, read
            // at the moment of the tap.
            userNameViewModel.findCustomer(FeatureToggleHelperImp.isFeatureSupported("login_with_phonenumber"))
        } else {
            // Reached only when a connection exists but the entered user name fails validation.
            userNameValidationState.showError()
        }

        userNameViewModel.hitAnalyticsEvent("authentication", "email_login_button_tapped")
    }
}
