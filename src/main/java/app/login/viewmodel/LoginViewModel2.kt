/*
 * Runs a username and password login through the injected use case on a coroutine and publishes
 * progress and outcome as one-shot events on authState. login launches on viewModelScope and hands
 * the use case three callbacks: the loading callback posts a loading state, the success callback
 * posts the user auth, and the failure callback records an analytics event before posting the
 * error response. postValue is used because these callbacks run on the launching dispatcher, which
 * is IO by default. userAuth is held apart from the login flow and changes only through
 * updateUserAuth.
 */
package app.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.Auth0ApiState
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LoginViewModel2 @Inject constructor(
    private val baseSharedPreferences: BaseSharedPreferences,
    private val passwordLoginUseCase: PasswordLoginUseCase,
    private val loginFormAnalytics: LoginFormAnalytics
) : ViewModel() {

    /**
     * A getter rather than an initializer, so reading authStateSource here is fine even though it
     * is declared below.
     */
    val authState: LiveData<Auth0ApiState>
        get() = authStateSource
    private val authStateSource = SingleLiveEvent2<Auth0ApiState>()
    var userAuth: UserAuth0? = null
        private set

    fun updateUserAuth(user: UserAuth0) {
        userAuth = user
    }

    fun hitAnalyticsEvent(action: String, label: String) {
        loginFormAnalytics.hitAuthenticationEvents(action, label)
    }
    /**
     * Compares the code with enum names: ToManyAttempt gives the blocked label, UnAuthorized the
     * wrong-credentials label, and anything else, null included, the API error label.
     */
    private fun trackLoginFailure(errorCode: String?){
        if(errorCode == ApiErrorCodes.ToManyAttempt.name)
            hitAnalyticsEvent("biometric_authentication", "biometric_authentication_failed_account_blocked" )
        else{
            if(errorCode == ApiErrorCodes.UnAuthorized.name)
                hitAnalyticsEvent("biometric_authentication", "biometric_authentication_failed_wrong_credentials" )
            else
                hitAnalyticsEvent("biometric_authentication", "biometric_authentication_failed_api_error" )
        }
    }
    /**
     * The dispatcher can be replaced by the caller.
     */
    fun login(userName: String, password: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        viewModelScope.launch(dispatcher) {
            passwordLoginUseCase(userName, password,
                { isLoading ->
                    if (isLoading) {
                        // Only true is posted here, since the success and failure states already
                        // carry isLoading false.
                        authStateSource.postValue(Auth0ApiState(isLoading = true))
                    }
                },
                { userAuth -> //Success
                    authStateSource.postValue(Auth0ApiState(isLoading = false, successResponse = userAuth))
                },
                { loginErrorResponse -> // Failed case
                    trackLoginFailure(loginErrorResponse.meta.errorCode)
                   authStateSource.postValue(Auth0ApiState(isLoading = false, errorMessages = loginErrorResponse))
                }
            )
        }
    }
}
