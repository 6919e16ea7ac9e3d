/*
 * Shared base for the social login flows: it builds the Auth0 account and authentication client
 * from a client id and domain, and stores the tokens of a successful login through
 * LocalDataManager. Subclasses must call initializeAuth0 before using account or auth0Client.
 */
package com.teldatec.identity.usecase.login.social_login

import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.usecase.login.LocalDataManager
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.result.Credentials

open class BaseLoginUseCase(protected val loginLocalDataManager: LocalDataManager) {
    protected val auth0Scope = "openid profile email offline_access"
    protected val userCancelGoogleLogin = "a0.authentication_canceled"

    /**
     * Declared lateinit, so reading it before initializeAuth0 throws; auth0Client likewise stays
     * null until then.
     */
    protected lateinit var account: Auth0
    protected var loginType = ""
    protected var socialLoginThrough = "login_through_google"

    protected var auth0Client: AuthenticationAPIClient? = null

    fun initializeAuth0(clientId:String,domain:String) {

        account = Auth0(clientId, domain)
        auth0Client = AuthenticationAPIClient(account)
    }

    @Suppress("KDocMissingDocumentation")
    fun saveAccessTokenLocally(result: Credentials?) {
        with (UserAuth0()){
            // Only non-null credentials are stored; a null result throws and nothing is saved.
            result?.let {
                this.accessToken = it.accessToken
                this.idToken = it.idToken
                this.refreshToken= it.refreshToken
                loginLocalDataManager.saveUserDataLocally(this)
            }?: throw Exception("Un-authorization error")


        }
    }

    fun resetLoginType()
    {
        loginType = ""
    }
}
