package com.teldatec.identity.usecase.login.social_login

import android.app.Activity
import android.app.Dialog
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.q_2
import com.teldatec.identity.R
import com.teldatec.identity.domain.login.models.login.GoogleCredential
import com.teldatec.identity.domain.login.models.login.ISocialLoginState
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.usecase.login.LocalDataManager
import app.impression.getContextString
import provider.Auth0ProviderCallback
import credentials.AuthCredentials

class GoogleLoginHelper(loginLocalDataManager:LocalDataManager,callback: ISocialLoginState<AuthCredentials, Pair<String, String>>) :
    BaseLoginUseCase(loginLocalDataManager) {
    /**
     * Auth0 connection name used for Google sign-in.
     */
    private val googleConnection = "google-oauth2"


    @Suppress("KDocMissingDocumentation")
    private val callback: Auth0ProviderCallback = object : Auth0ProviderCallback {
            fun onFailure(dialog: Dialog) {
                // Here callback is the constructor parameter, not this property: constructor
                // parameters shadow properties in initializers.
                callback.error(error = Pair("",ApiErrorCodes.SocialLoginError.name))
            }

            override fun onSuccess(result: AuthCredentials) {
                saveAccessTokenLocally(result= result)

                callback.success(loginResult = result)
            }

            override fun onFailure(error: AuthenticationException) {
                // A user cancel is not reported, but the login type is reset on every failure.
                if (error.code != userCancelGoogleLogin)
                    callback.error(error = Pair("",ApiErrorCodes.SocialLoginError.name))
                resetLoginType()

            }
        }

    fun invoke(context: Activity,googleCredential: GoogleCredential) {
        // Must come first: the call below reads account, which is lateinit.
        initializeAuth0(clientId = googleCredential.auth0ClientId,domain = googleCredential.auth0Domain)

        q_2.a(account)
            .d(googleConnection)
            .f(context.getContextString(R.string.google_autho_scheme_name))
            .c(googleCredential.googleAudience)
            .g(auth0Scope)
            .a(context, callback)
        socialLoginThrough = "login_through_google"

    }


}
