/*
 * Logs a user in to Auth0 with a Facebook access token in three chained asynchronous steps. The
 * token is first traded at the Graph API for a session token, then the user's profile is loaded,
 * and if the profile carries an email, the session token and profile JSON are exchanged with Auth0
 * for credentials. Each step reports through an ISocialLoginState, and errors arrive as a pair of
 * message and ApiErrorCodes name. performLogin sets up the Auth0 client before any step so the
 * last step has a client to call.
 */
package com.teldatec.identity.usecase.login.social_login

import android.os.Bundle
import com.auth0.android.authentication.AuthenticationException
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.teldatec.identity.domain.login.models.login.FacebookCredential
import com.teldatec.identity.domain.login.models.login.ISocialLoginState
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.usecase.login.LocalDataManager
import org.json.JSONException
import org.json.JSONObject
import com.auth0.android.callback.BaseCallback
import com.auth0.android.result.Credentials

class FacebookLoginUseCase(loginLocalDataManagerImpl: LocalDataManager) :
    BaseLoginUseCase(loginLocalDataManagerImpl) {
    /**
     * Parameter keys, values and paths for the Graph API and Auth0 requests; accessToken below is
     * the key name, not a token.
     */
    private val clientId = "client_id"
    private val fbExchangeToken = "fb_exchange_token"
    private val grantType = "grant_type"
    private val fbAttenuateToken = "fb_attenuate_token"
    private val oauthAccessToken = "oauth/access_token"
    private val accessToken = "access_token"
    private val fields = "fields"
    private val userData = "first_name,last_name,email"
    private val userProfileValue = "user_profile"
    private val facebookProfileEmail = "email"

    /**
     * call to exchange the token
     */
    internal fun exchangeTokens(
        sessionToken: String,
        profileJson: String,
        subjectTokenType: String,
        audience: String,
        state: ISocialLoginState<Credentials, Pair<String, String>>
    ) {
        // The profile JSON is sent to Auth0 under the user_profile parameter alongside the native
        // social token.
        val params = HashMap<String, Any>()
        params[userProfileValue] = profileJson

        // If initializeAuth0 has not run, auth0Client is null and neither a request nor a callback
        // happens.
        auth0Client?.let {
            it.loginWithNativeSocialToken(sessionToken, subjectTokenType)
                .setScope(auth0Scope)
                .setAudience(audience)
                .addAuthenticationParameters(params)
                .start(object : BaseCallback<Credentials, AuthenticationException> {
                    override fun onFailure(error: AuthenticationException) {
                        state.error(error = Pair(error.message?.let { it } ?: "", ApiErrorCodes.SocialLoginError.name))
                    }

                    override fun onSuccess(result: Credentials?) {
                        // A null result is reported as an error with an empty message rather than
                        // as success.
                        result?.let { state.success(it)
                        } ?: state.error(error = Pair("",ApiErrorCodes.SocialLoginError.name))

                    }
                })

        }
    }

    /**
     * Exchanges the Facebook access token for a session token
     */

    private fun fetchSessionToken(sessionToken: String, appId: String,state: ISocialLoginState<String, Pair<String, String>>) {
        // Graph token exchange: grant_type fb_attenuate_token, with the Facebook access token and
        // the app id as client_id, sent to oauth/access_token.
        val parameter = Bundle().apply {
            putString(grantType, fbAttenuateToken)
            putString(fbExchangeToken, sessionToken)
            putString(clientId, appId)
        }

        GraphRequest()
            .apply {
                parameters = parameter
                graphPath = oauthAccessToken
                callback = GraphRequest.Callback {
                    val requestError = it.error
                    if (requestError != null) {
                        // The message comes from the cause of the request exception, or is empty
                        // when either is missing.
                        state.error(error = Pair(requestError.exception?.cause?.message ?: "",ApiErrorCodes.SocialLoginError.name))
                        return@Callback
                    }
                    try {
                        val facebookSessionToken = it.jsonObject?.let {
                            // Qualified with the class because inside apply an unqualified
                            // accessToken would resolve to the GraphRequest's own property, not
                            // this key.
                            it.getString(this@FacebookLoginUseCase.accessToken)
                        }
                        facebookSessionToken?.let {
                            state.success(it)
                        }
                    } catch (e: JSONException) {
                        // getString throws JSONException when the body lacks access_token, and
                        // that ends here as a SocialLoginError.
                        state.error(error = Pair(e.message?.let { it } ?: "",ApiErrorCodes.SocialLoginError.name))
                    }


                }
            }.executeAsync()
    }

    private fun fetchUserProfile(
        facebookSessionToken: String,
        graphPath: String,
        state: ISocialLoginState<String, Pair<String, String>>
    ) {
        val param = Bundle().apply {
            // Requests first_name, last_name and email for the node named by graphPath.
            putString(accessToken, facebookSessionToken)
            putString(fields, userData)
        }
        GraphRequest().apply {
            parameters = param
            this.graphPath = graphPath
            callback = GraphRequest.Callback { response ->
                val requestError = response.error
                if (requestError != null) {
                    state.error(error = Pair(requestError.exception?.cause?.message ?: "",ApiErrorCodes.SocialLoginError.name))
                    return@Callback
                }
                response.rawResponse?.let {
                    // The whole raw response body is passed on unparsed;
                    // checkFacebookUserHaveEmailAddressOrNot reads it later.
                    state.success(it)
                }
            }
        }.executeAsync()

    }

    /**
     * Check the facebook user has an email address or not
     */
    fun checkFacebookUserHaveEmailAddressOrNot(facebookProfileResponse: String): String {
        var facebookUserEmailAddress = ""
        try {
            val jsonObject = JSONObject(facebookProfileResponse)
            facebookUserEmailAddress = jsonObject[facebookProfileEmail].toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return facebookUserEmailAddress
    }

    /**
     * Gets a session token, loads the Facebook profile and, if it has an email, logs in to Auth0 with it
     */
    fun performLogin(accessToken: AccessToken,facebookCredential:FacebookCredential,callback: ISocialLoginState<Credentials, Pair<String, String>>) {

        val sessionToken = accessToken.token
        // Auth0 must be set up before the chain starts, because exchangeTokens does nothing
        // without auth0Client.
        initializeAuth0(clientId = facebookCredential.auth0ClientId,domain = facebookCredential.auth0Domain)

            fetchSessionToken(sessionToken, facebookCredential.facebookAppId,object :
                ISocialLoginState<String, Pair<String, String>> {
                override fun success(facebookSessionToken: String?) {
                    // The profile is looked up with the user id from the access token as the Graph
                    // path.
                    fetchUserProfile(
                        sessionToken,
                        accessToken.userId,
                        object :
                            ISocialLoginState<String, Pair<String, String>> {
                            override fun success(profileJson: String?) {
                                val facebookUserHaveEmailAddress =
                                    checkFacebookUserHaveEmailAddressOrNot(profileJson.orEmpty())
                                // With no email, Auth0 is never called and the caller gets
                                // SocialLoginFBNoEmail.
                                if (facebookUserHaveEmailAddress.isNotEmpty())
                                    exchangeTokens(
                                        facebookSessionToken.orEmpty(),
                                        profileJson.orEmpty(),
                                        facebookCredential.facebookSubjectTokenType,
                                        facebookCredential.facebookAudience,
                                        object :
                                            ISocialLoginState<Credentials, Pair<String, String>> {
                                            override fun success(loginResult: Credentials?) {
                                                // Tokens are stored before the caller is told;
                                                // exchangeTokens only reports success with non-null
                                                // credentials, so the null check in
                                                // saveAccessTokenLocally does not throw here.
                                                saveAccessTokenLocally(result = loginResult)
                                                callback.success(loginResult)
                                            }

                                            override fun error(error: Pair<String, String>?) {
                                                callback.error(error = error)
                                                // After a failed Auth0 exchange, the Facebook SDK
                                                // session is logged out and the local data manager's
                                                // Facebook reset runs, in addition to reporting the
                                                // error.
                                                LoginManager.getInstance().logOut()
                                                loginLocalDataManager.resetFacebookOnErrorExchangeToken()
                                            }

                                        }

                                    )
                                else
                                    callback.error(error = Pair("",ApiErrorCodes.SocialLoginFBNoEmail.name))
                            }

                            override fun error(error: Pair<String, String>?) {
                                // Profile failures are forwarded unchanged, without the Facebook
                                // logout done after an Auth0 failure.
                                callback.error(error = error)
                            }

                        })
                    }


                override fun error(error: Pair<String, String>?) {
                    callback.error(error = error)
                }

            })

    }

    /**
     * Extends the success and error callbacks with cancel and processing, the latter receiving a
     * Facebook AccessToken.
     */
    interface IFacebookCallback<S, E> : ISocialLoginState<S, E> {
        fun cancel()
        fun processing(accessToken : AccessToken)
    }

}
