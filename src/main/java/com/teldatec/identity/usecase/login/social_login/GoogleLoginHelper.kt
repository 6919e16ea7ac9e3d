/*
 * Runs a Google login through Auth0's hosted web flow and reports the result to the
 * ISocialLoginState given at construction. invoke builds the Auth0 account from the credential and
 * starts WebAuthProvider with the Google connection; the AuthCallback stores tokens on success and
 * maps failures to SocialLoginError.
 */
package com.teldatec.identity.usecase.login.social_login

import android.app.Activity
import android.app.Dialog
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthCallback
import com.auth0.android.provider.WebAuthProvider
import com.teldatec.identity.R
import com.teldatec.identity.domain.login.models.login.GoogleCredential
import com.teldatec.identity.domain.login.models.login.ISocialLoginState
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.usecase.login.LocalDataManager
import app.impression.getContextString
import com.auth0.android.result.Credentials

class GoogleLoginHelper(loginLocalDataManager:LocalDataManager,callback: ISocialLoginState<Credentials, Pair<String, String>>) :
    BaseLoginUseCase(loginLocalDataManager) {
    private val googleConnection = "google-oauth2"


    @Suppress("KDocMissingDocumentation")
    private val callback: AuthCallback = object : AuthCallback {
            override fun onFailure(dialog: Dialog) {
                callback.error(error = Pair("",ApiErrorCodes.SocialLoginError.name))
            }

            override fun onSuccess(result: Credentials) {
                saveAccessTokenLocally(result= result)

                callback.success(result)
            }

            override fun onFailure(error: AuthenticationException) {
                // A user cancel is not reported as an error, but loginType is reset on every
                // authentication failure; the dialog failure above does not reset it.
                if (error.code != userCancelGoogleLogin)
                    callback.error(error = Pair("",ApiErrorCodes.SocialLoginError.name))
                resetLoginType()

            }
        }

    fun invoke(context: Activity,googleCredential: GoogleCredential) {
        // Must run before WebAuthProvider.login, since account is lateinit.
        initializeAuth0(clientId = googleCredential.auth0ClientId,domain = googleCredential.auth0Domain)

        WebAuthProvider.login(account)
            .withConnection(googleConnection)
            .withScheme(context.getContextString(R.string.google_autho_scheme_name))
            .withAudience(googleCredential.googleAudience)
            .withScope(auth0Scope)
            .start(context, callback)
        socialLoginThrough = "login_through_google"

    }


}
