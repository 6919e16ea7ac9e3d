/*
 * Runs a username login screen. It keeps the typed user name and looks up the customer through
 * FindCustomerUseCase. For social sign-in it fetches the profile and turns it into Auth0ApiState.
 * Results go into two Compose state holders, exposed read-only through getters, and getError picks
 * an error from one of them. A failed profile fetch does not write its error at once: it starts a
 * logout, and the logout callbacks store the error and fire the failure analytics event.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.picker.toBooleanOrFalse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.domain.login.models.login.Auth0ApiState
import com.teldatec.identity.domain.login.models.login.CallingFrom
import com.teldatec.identity.domain.login.models.login.FindUserApiState
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.domain.profile.GetProfileUseCase
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics
import com.teldatec.identity.usecase.login.auth.FindCustomerUseCase
import com.teldatec.identity.usecase.login.auth.LogoutUseCase
import com.teldatec.identity.usecase.login.auth.UpdateCountryOfOperationUseCase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserNameViewModel @Inject constructor(
    private val findCustomerUseCase: FindCustomerUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    internal val adapter: LoginModelsAdapter,
    private val logoutUseCase: LogoutUseCase,
    internal val sharedPreferences: BaseSharedPreferences,
    private val updateCountryOfOperationUseCase: UpdateCountryOfOperationUseCase,
    private val loginFormAnalytics: LoginFormAnalytics
) : ViewModel()  {

    /**
     * Written only by updateUserName. findCustomer reads it inside its coroutine, so a name must
     * be set before the lookup.
     */
    private var _userName = ""
    private var _profileCountryOfOperation = ""
    /**
     * Written by findCustomer and resetState. getError reads it when the sign-in state has no
     * error message.
     */
    internal val _findUserApiState =
        mutableStateOf(FindUserApiState(isLoading = false))

    /**
     * Written by startProcessing, getProfile, logout and resetState. The social analytics methods
     * read callingFrom and successResponse from it.
     */
    internal val _auth0ApiState =
        mutableStateOf(Auth0ApiState(isLoading = false))

    val userName: String
        get() = _userName

    /**
     * Forwards action and label unchanged to LoginFormAnalytics.
     */
    fun hitAnalyticsEvent(action: String, label: String){
        loginFormAnalytics.hitAuthenticationEvents(action,label)
    }

    internal fun hitSocialLoginErrorEvent(){
        // Any callingFrom other than CallingFromFacebook is reported as Google, including a
        // default value.
        if (_auth0ApiState.value.callingFrom == CallingFrom.CallingFromFacebook){
            hitAnalyticsEvent("facebook_authentication", "facebook_authentication_failed_api_issue")
        }else{
            hitAnalyticsEvent("google_authentication", "google_authentication_failed_api_issue")
        }
    }

    /**
     * Call this only after _auth0ApiState holds the new response and callingFrom, because both
     * branches read them from the state.
     */
    internal fun hitSocialLoginSuccessEvent(){
        if (_auth0ApiState.value.callingFrom == CallingFrom.CallingFromFacebook){
            // An empty contact number list counts as a signup and a non-empty one as a login. When
            // the response or the list is null, the result depends on toBooleanOrFalse.
            if (_auth0ApiState.value.successResponse?.userContactNumberList?.isEmpty().toBooleanOrFalse()){
                hitAnalyticsEvent("facebook_authentication", "facebook_signup_succeeded")
            }else{
                hitAnalyticsEvent("facebook_authentication", "facebook_login_succeeded")
            }
        }else{
            if (_auth0ApiState.value.successResponse?.userContactNumberList?.isEmpty().toBooleanOrFalse()){
                hitAnalyticsEvent("google_authentication", "google_signup_succeeded")
            }else{
                hitAnalyticsEvent("google_authentication", "google_login_succeeded")
            }
        }
    }

    /**
     * Fire-and-forget: all three callbacks are empty. Neither state holder changes, and the
     * profile flow does not wait for this call.
     */
    private fun updateCountryOfOperation(coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO){
        viewModelScope.launch(coroutineDispatcher) {
            updateCountryOfOperationUseCase.invoke(onProgress = {

            },onSuccess = {

            }, onError = {

            })
        }
    }

    /**
     * Every callback copies from the state captured here, before launch, so changes made to
     * _findUserApiState while the call runs are replaced by the snapshot plus the result. The user
     * name is lowercased with the root locale before lookup.
     */
    fun findCustomer(
        isPhoneNumberSupported: Boolean,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        val currentState = _findUserApiState.value
        viewModelScope.launch(dispatcher) {
            // onLoading(false) is ignored, because the success and error callbacks clear isLoading
            // themselves. Success sets only successResponse, so an errorMessages value in the
            // snapshot stays unless resetState ran first.
            findCustomerUseCase.invoke(
                isPhoneNumberSupported,
                _userName.lowercase(Locale.ROOT),
                onLoading = { isLoading ->
                    if (isLoading)
                        _findUserApiState.value = currentState.copy(isLoading = true)
                },
                onSuccess = { response ->
                    _findUserApiState.value = currentState.copy(isLoading = false, successResponse = response)
                },
                onError = { errorModel ->
                    _findUserApiState.value = currentState.copy(isLoading = false, errorMessages = errorModel)
                }
            )
        }
    }

    fun getAuth0ApiState(): State<Auth0ApiState> = _auth0ApiState

    /**
     * The sign-in error wins when its meta message is non-empty. Example: if the sign-in message
     * is "" and the find-user message is "x", the result is ("x", its code). With no errors at
     * all, both strings are empty.
     */
    fun getError(): Pair<String, String> {
        val errorResponse: Pair<String,String>
        if (_auth0ApiState.value.errorMessages?.meta?.message?.isNotEmpty()==true){
            errorResponse = Pair(_auth0ApiState.value.errorMessages?.meta?.message.orEmpty(),
                _auth0ApiState.value.errorMessages?.meta?.errorCode?:"")
        }else{
            errorResponse = Pair(_findUserApiState.value.errorMessages?.meta?.message.orEmpty(),
                _findUserApiState.value.errorMessages?.meta?.errorCode?:"")
        }

        return errorResponse
    }

    fun getFindUserApiState(): State<FindUserApiState> =
        _findUserApiState

    fun getProfile(
        userCountry: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        callingFrom: CallingFrom
    ) {
        // When startProcessing already set isLoading, onLoading(true) skips the write, because the
        // live value is checked. Success still copies this snapshot, so isLoading ends as false.
        val currentState = _auth0ApiState.value
        viewModelScope.launch(dispatcher) {
            // The saved profile id falls back to empty when details are missing. The country
            // update runs as a separate coroutine and is not awaited.
            getProfileUseCase.getProfile(
                onLoading = { isLoading ->
                    if (!_auth0ApiState.value.isLoading && isLoading)
                        _auth0ApiState.value = currentState.copy(isLoading = true)
                },
                onProfileSuccess = { response ->
                    sharedPreferences.saveProfileId(response.profileDataDetails?.id.orEmpty())
                    if (response.profileDataDetails.countryOfOperation != userCountry) {
                        // Example: if userCountry is "KE" and the profile says "UG", a country
                        // update is launched, and the state write below still happens at once.
                        updateCountryOfOperation()
                    }
                    val auth0ProfileModel =
                        adapter.convertProfileToAuth0(response)
                    _auth0ApiState.value = currentState.copy(
                        successResponse = auth0ProfileModel,
                        isLoading = false,
                        callingFrom = callingFrom

                    )
                    hitSocialLoginSuccessEvent()
                },
                onError = { errorResponse ->
                    logout(
                        sharedPreferences.loginType,
                        errorEntity = errorResponse,
                        callingFrom = callingFrom
                    )
                }
            )
        }
    }

    /**
     * Both outcomes write the same error state and fire the same event. Only success also clears
     * the logged-in flag and the user data. Each write copies the live state, not a snapshot, so
     * successResponse keeps its value. callingFrom is stored before hitSocialLoginErrorEvent reads
     * it.
     */
    fun logout(
        loginType: String,
        errorEntity: ErrorEntity?,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        callingFrom: CallingFrom
    ) {
        viewModelScope.launch(dispatcher) {
            logoutUseCase.invoke(
                loginType,
                onLoading = {

                },
                onSuccess = { _ ->
                    sharedPreferences.setLoggedIn(false)
                    sharedPreferences.clearUserData()
                
                    _auth0ApiState.value = _auth0ApiState.value.copy(
                        isLoading = false,
                        errorMessages = adapter.errorEntityToApigeeError(errorEntity),
                        callingFrom = callingFrom
                    )
                    hitSocialLoginErrorEvent()
                },
                onError = { _ ->
                    _auth0ApiState.value = _auth0ApiState.value.copy(
                        isLoading = false,
                        errorMessages = adapter.errorEntityToApigeeError(errorEntity),
                        callingFrom = callingFrom
                    )
                    hitSocialLoginErrorEvent()

                })
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Clears only the result fields, and the sign-in error. Any other fields of the states keep
     * their values.
     */
    fun resetState() {
        _findUserApiState.value = _findUserApiState.value.copy(
            isLoading = false,
            errorMessages = null,
            successResponse = null
        )
        _auth0ApiState.value = _auth0ApiState.value.copy(errorMessages = null)
    }

    /**
     * Sets only isLoading. The getProfile success or logout callbacks clear it, and resetState
     * leaves it unchanged.
     */
    fun startProcessing() {
        _auth0ApiState.value = _auth0ApiState.value.copy(isLoading = true)
    }

    /**
     * Stored as typed. findCustomer lowercases the name when it looks it up.
     */
    fun updateUserName(userName: String) {
        _userName = userName
    }
}
