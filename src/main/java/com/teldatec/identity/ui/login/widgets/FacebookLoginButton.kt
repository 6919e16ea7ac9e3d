/*
 * Shows a Facebook image button that starts a Facebook login asking for email and public profile
 * permissions, then reports the outcome through the given callback. The launcher's contract feeds
 * the result into a callback manager. A FacebookCallback registered on that manager turns cancel,
 * error and success into calls on the use-case callback. Registration lasts while the composable
 * is in composition.
 */
package com.teldatec.identity.ui.login.widgets

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.teldatec.identity.R
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.usecase.login.social_login.FacebookLoginUseCase
import kotlinx.coroutines.launch
import com.auth0.android.result.Credentials

@Composable
fun FacebookButton(callback: FacebookLoginUseCase.IFacebookCallback<Credentials, Pair<String, String>>, buttonTapListener: () -> Unit, modifier: Modifier = Modifier) {
    val coroutineScope = rememberCoroutineScope()
    val loginManager = LoginManager.getInstance()
    // Remembered so that one manager survives recomposition, and the same instance is passed to
    // the contract, registered and unregistered.
    val callbackManager = remember { CallbackManager.Factory.create() }
    // The lambda ignores the result because the contract delivers it to callbackManager, which
    // triggers the registered FacebookCallback.
    val launcher = rememberLauncherForActivityResult(
        contract = loginManager.createLogInActivityResultContract(callbackManager, null)
    ) {
        // nothing to do. handled in FacebookCallback
    }
    // Must match the "email" permission requested at launch, or the denial check below never
    // matches.
    val checkEmailPermission = "email"

    // Keyed on Unit, so the callback is registered once when entering composition and removed in
    // onDispose when leaving it.
    DisposableEffect(Unit) {
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    callback.cancel()
                }

                // A null SDK message becomes an empty string, paired with the generic social-login
                // error code name.
                override fun onError(error: FacebookException) {
                    callback.error(
                        error = Pair(
                            error.message ?: "",
                            ApiErrorCodes.SocialLoginError.name
                        )
                    )
                }

                override fun onSuccess(result: LoginResult) {
                    coroutineScope.launch {
                        result.accessToken.token

                        // If the user denied email in this login, the login is reported as an
                        // error with an empty message and the no-email code, and the token is not
                        // passed on.
                        val isEmailError = result.recentlyDeniedPermissions.contains(checkEmailPermission)

                        if (isEmailError) {
                            callback.error(
                                error = Pair(
                                    "",
                                    ApiErrorCodes.SocialLoginFBNoEmail.name
                                )
                            )
                        } else {
                            // Only the access token is passed on, launched in the composition's
                            // scope, so it is cancelled if the composable leaves.
                            callback.processing(result.accessToken)
                        }
                    }
                }
            }
        )

        onDispose {
            loginManager.unregisterCallback(callbackManager)
        }
    }

    ImageButton(
        resourceId = R.drawable.ic_facebook_logo,
        modifier = modifier.testTag("facebookLogin"),
        clickListener = {
            buttonTapListener()
            launcher.launch(listOf("email", "public_profile"))
        }
    )
}
