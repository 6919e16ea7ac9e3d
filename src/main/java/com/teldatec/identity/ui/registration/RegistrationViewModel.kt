/*
 * Drives the registration screen by keeping one RegistrationUiState in a StateFlow and rewriting
 * it from the callbacks of the customer-check and register use cases, both launched on
 * viewModelScope. The injected RegistrationValidationUseCase is shared, mutable form state. API
 * errors are set on its field states, and it is then copied back into the UI state. A separate
 * search-text flow is combined with a sorted country list to produce a filtered list.
 * updateErrorState clears the error fields, and resetState wipes the form and most of the UI
 * state.
 */
package com.teldatec.identity.ui.registration

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalladex.persistence.data.nationality.Nationality
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.RegistrationConsentAgreement
import com.cysanex.base.utils.isEmptyBlank
import com.teldatec.identity.data.models.register.RegisterDataModel
import com.teldatec.identity.data.registration.CustomerCheck
import com.teldatec.identity.data.registration.GetCustomerCheckUseCase
import com.teldatec.identity.data.registration.PostRegisterUseCase
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationMainErrorState
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics

import app.country.CountryConfigManager
import app.constants.DefaultFlags
import app.logging.Logger

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * fieldValidationUseCase is both mutated directly by this class and held inside every
 * RegistrationUiState it publishes, so the two always refer to the same instance.
 */
class RegistrationViewModel @Inject constructor(private val getCustomerCheckUseCase: GetCustomerCheckUseCase,
                                                private val fieldValidationUseCase: RegistrationValidationUseCase,
                                                private val registrationAnalytics: IRegisterAnalytics,
                                                private val postRegisterUseCase: PostRegisterUseCase,
                                                private val loginFormAnalytics: LoginFormAnalytics
) : ViewModel() {

    var selectedNationality: Nationality? = null

    /**
     * The initial state already holds the same fieldValidationUseCase instance that the methods
     * below mutate.
     */
    private val _uiState = MutableStateFlow(RegistrationUiState(fieldValidationUseCase))
    val uiState = _uiState.asStateFlow()
    private val _searchText = MutableStateFlow("")
    /**
     * Query parameter names that getPrivacyPolicyUrl appends to the privacy-policy link.
     */
    private val LANGUAGE = "lang"
    private val COUNTRY = "country"

    /**
     * Sorted full country list; it stays null until setCountryList runs.
     */
    private var _countriesList = MutableStateFlow<List<Nationality>?>(null)


    /**
     * Asks the customer-check use case whether the email or phone is already known, then maps each
     * CustomerCheck answer onto field errors or UI-state fields. The dispatcher defaults to
     * Dispatchers.IO, and MutableStateFlow.update applies each change atomically even from that
     * thread.
     */
    fun findCustomer(countryCode: String?,
                     email: String?,
                     phoneNumber: String?,
                     dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        viewModelScope.launch(dispatcher) {
            getCustomerCheckUseCase.invoke(
                countryCode = countryCode,
                email = email,
                phone = phoneNumber,
                onStatus = { isLoading ->
                    _uiState.update {
                        // isShowTextWhileLoading is false here so this loading is told apart from
                        // the one set during register().
                        it.copy(isLoading = isLoading, isShowTextWhileLoading = false)
                    }
                },
                onResponse = { response ->
                    when (response) {
                        // Both email outcomes put the response value on the email field as an API
                        // error, then set isEmailValid to true in formState before re-publishing
                        // the shared validation object.
                        CustomerCheck.InvalidEmail,CustomerCheck.EmailConflict -> {
                            fieldValidationUseCase.emailAddressState.setApiError(response.value)
                            fieldValidationUseCase.formState =
                                fieldValidationUseCase.formState.copy(isEmailValid = true)
                            _uiState.update { it.copy(fieldValidationUseCase = fieldValidationUseCase) }

                        }

                        CustomerCheck.PhoneConflict -> {
                            fieldValidationUseCase.phoneNumberState.setApiError(response.value)
                            _uiState.update { it.copy(fieldValidationUseCase = fieldValidationUseCase) }
                        }
                        // Unknown and PhoneOverridable leave the fields alone and only set
                        // findCustomerError, which stays set until updateErrorState clears it.
                        CustomerCheck.Unknown -> {
                            _uiState.update { it.copy(findCustomerError = CustomerCheck.Unknown.value) }
                        }
                        CustomerCheck.PhoneOverridable -> {
                            _uiState.update { it.copy(findCustomerError = CustomerCheck.PhoneOverridable.value) }
                        }
                        // NewEmail stores the response value in customerCheckResponse; resetState
                        // sets it back to null.
                        CustomerCheck.NewEmail ->{
                            _uiState.update { it.copy(customerCheckResponse = response.value) }
                        }
                    }
                }
            )
        }
    }

    // Countries filtered by the current search text
    val countriesList: StateFlow<List<Nationality>?> = _searchText
        .combine(_countriesList) { text, countriesList ->
            if (text.isBlank()) {
                _countriesList.value
            }
            // stateIn keeps this combine running until 5 seconds after the last collector leaves.
            // It starts from the list value at construction, which is null.
            countriesList?.filter{
                // The search is trimmed and both sides are uppercased with Locale.ROOT, so " ger "
                // becomes "GER" and matches both Germany and Algeria. A blank search trims to an
                // empty string, which every name contains, so the whole list passes. A null list
                // stays null.
                it.Country_name.uppercase(Locale.ROOT).contains(text.trim().uppercase(Locale.ROOT))
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = _countriesList.value
        )

    /**
     * Builds the privacy-policy link from the configured base URL, keeping its scheme, its
     * authority and only its first path segment. It then appends the app id as a segment, followed
     * by lang and country query parameters. For a base path /p/x/y, app id A, language en and
     * country GB, the result has path /p/A and query lang=en&country=GB. Any exception, including
     * pathSegments[0] failing on a base URL with no path, is logged and yields an empty string.
     */
    fun getPrivacyPolicyUrl(oneTrustAppId: String, countryLanguage: String, userCountry: String): String {
        try {
            val oneTrustPrivacyPolicyURL = Uri.parse(CountryConfigManager.getOneTrustPrivacyPolicyUrl())

            oneTrustPrivacyPolicyURL?.let {
                val uri = Uri.Builder()
                uri.scheme(it.scheme).authority(it.authority).appendPath(it.pathSegments[0]).appendPath(oneTrustAppId)
                    .appendQueryParameter(LANGUAGE, countryLanguage)
                    .appendQueryParameter(COUNTRY, userCountry)
                Logger.log( "the url $uri")
                return uri.toString()
            }
            return ""
        } catch (exception: Exception) {
            Logger.logException( exception)
            return ""
        }
    }

    /**
     * Joins the country-code and phone field texts with one space: "+1" and "5550100" give "+1
     * 5550100". Empty fields still leave the space.
     */
    fun getUserPhoneNumber(): String {

        val userCountryCode = fieldValidationUseCase.countryCode.text.value
        val userPhoneNumber = fieldValidationUseCase.phoneNumberState.text.value
        return "$userCountryCode $userPhoneNumber"
    }

    fun hitAnalyticsEvent(label: String){
        loginFormAnalytics.hitSignupEvents(label)
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * Posts the registration model; the success branch, each error branch and all analytics events
     * are driven from the use case's callbacks.
     */
    fun register(
        registerDataModel: RegisterDataModel,
        dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        viewModelScope.launch(dispatcher) {
            postRegisterUseCase(
                model = registerDataModel,
                onLoading = { isLoading ->
                    _uiState.update {
                        it.copy(
                            isLoading = isLoading,
                            isShowTextWhileLoading = true
                        )
                    }
                },
                onSuccess = { registerResponse ->
                    hitAnalyticsEvent(label = "signup_succeeded")
                    _uiState.update {
                        // Phone verification becomes mandatory only when DefaultFlags.FALSE_FLAG
                        // is false, the "otp_mandatory" toggle is on, and the submitted model's
                        // uuid is empty or blank. The model itself is stored in state alongside
                        // the response.
                        it.copy(
                            isPhoneVerificationMandatory = !DefaultFlags.FALSE_FLAG && FeatureToggleHelperImp.isFeatureSupported(
                                "otp_mandatory"
                            ) && registerDataModel.uuid.isEmptyBlank(),
                            registerResponse = registerResponse, registerDataModel = registerDataModel
                            )
                    }
                },
                onError = {analyticsMessage, errorCode ->
                    when(analyticsMessage) {
                        "error|details|an_account_with_phone_number_already_exists_with_us."->
                        {
                            // A duplicate-phone error from the server reuses the PhoneConflict
                            // message on the phone field, as findCustomer does. The
                            // duplicate-email branch only records analytics and leaves the fields
                            // untouched.
                            fieldValidationUseCase.phoneNumberState.setApiError(CustomerCheck.PhoneConflict.value)
                            _uiState.update { it.copy(fieldValidationUseCase = fieldValidationUseCase) }
                            hitAnalyticsEvent(label = "signup_failed_mobile_already_exists")
                        }
                        "error|details|customer_already_exists_for_email_id" ->
                        {
                            hitAnalyticsEvent(label = "signup_failed_email_already_exists")
                        }
                        else -> hitAnalyticsEvent(label = "signup_failed_api_error")
                    }
                    _uiState.update {
                        // Every error path, matched or not, ends by storing errorCode as
                        // errorMessageId; 0 is the value updateErrorState writes to mean no error.
                        it.copy(
                            errorMessageId = errorCode
                        )
                    }
                }
            )
        }
    }

    /**
     * Resets only the two error fields. Loading flags, responses and field errors set with
     * setApiError are left as they are.
     */
    fun updateErrorState(){
        _uiState.update {
            it.copy(
                errorMessageId = 0, findCustomerError = null
            )
        }
    }

    /**
     * Reads the consent agreement straight from the feature-toggle helper; the result may be null.
     */
    fun registrationConsentAgreement(): RegistrationConsentAgreement? {
        return FeatureToggleHelperImp.getRegistrationConsentAgreement()
    }

    fun setCountryList(list: List<Nationality>?){
        _countriesList.value = sortCountries(list)
    }

    /**
     * sortedBy uses plain String ordering, which is case-sensitive, so a name starting with a
     * lowercase letter sorts after every uppercase one. A null input stays null.
     */
    private fun sortCountries(list: List<Nationality>?): List<Nationality>?{
        return list?.sortedBy { nationality -> nationality.Country_name }
    }

    /**
     * Clears the shared form fields and formState, then re-publishes them with the response,
     * loading, error-code and model fields reset. countryCode, selectedNationality,
     * findCustomerError and isShowTextWhileLoading are not touched, so clearing findCustomerError
     * still needs updateErrorState.
     */
    fun resetState(){
        fieldValidationUseCase.selectedTitle = null
        fieldValidationUseCase.isLoyaltyEnabled = false
        fieldValidationUseCase.isNewsAndOfferSelected = null
        fieldValidationUseCase.isTermAndConditionSelected = false
        fieldValidationUseCase.lastNameState.text.value = ""
        fieldValidationUseCase.firstNameState.text.value = ""
        fieldValidationUseCase.dobState.text.value = ""
        fieldValidationUseCase.nationalityState.text.value = ""
        fieldValidationUseCase.phoneNumberState.text.value = ""
        fieldValidationUseCase.passwordState.text.value = ""
        fieldValidationUseCase.emailAddressState.text.value = ""
        fieldValidationUseCase.formState = RegistrationMainErrorState()
        _uiState.update {
            it.copy(
                fieldValidationUseCase = fieldValidationUseCase,
                isPhoneVerificationMandatory = false,
                registerResponse = null,
                errorMessageId = 0,
                isLoading = false,
                customerCheckResponse = null,
                registerDataModel = null
            )
        }
    }

}
