/*
 * Runs the registration flow: it reads the view model's uiState, renders the form through
 * RegistrationComposeUI and opens modal bottom sheets for errors, date of birth and nationality.
 * Sheet callbacks write picked values back into the fieldValidationUseCase text states that the
 * form reads. When the form passes validation, proceedToRegistration builds a RegisterDataModel
 * from those states and calls register. A later uiState holding both a response and a data model
 * triggers successfulRegistrationAction. networkStatus is a local flag that switches the form into
 * its no-network state, and the view model state is reset when the screen leaves composition.
 */
package com.teldatec.identity.ui.registration

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import bottomsheet.AppBottomSheetScaffold
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.RegistrationConsentAgreement
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.throttleClick
import com.teldatec.identity.R
import com.teldatec.identity.data.encodeUrl
import com.teldatec.identity.data.models.register.RegisterDataModel
import com.teldatec.identity.data.registration.CustomerCheck
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.LoginScreens
import com.teldatec.identity.ui.login.constents.RegistrationBottomSheetTypes
import com.teldatec.identity.ui.login.constents.RegistrationBottomSheetTypes.DatePickerBottomSheet
import com.teldatec.identity.ui.login.constents.RegistrationBottomSheetTypes.ErrorBottomSheet
import com.teldatec.identity.ui.login.constents.RegistrationBottomSheetTypes.NationalitySelectorBottomSheet
import com.teldatec.identity.ui.login.constents.RegistrationBottomSheetTypes.PhoneConflictBottomSheet
import com.teldatec.identity.ui.login.constents.ScreenArguments
import com.teldatec.identity.ui.login.theme.LoginTheme
import com.teldatec.identity.ui.utils.DateAndTimeUtils
import app.country.CountryConfigManager
import app.impression.composeStringResource
import network.NetworkUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kotlin only evaluates the default argument when no view model is passed, so getVmFactory is
 * called only in that case.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun RegistrationScreen(
    getVmFactory: () -> ViewModelProvider.Factory,
    registrationViewModel: RegistrationViewModel = viewModel(factory = getVmFactory()),
    navController: NavController,
    oneTrustAppId: String,
    baseSharedPreferences: BaseSharedPreferences,
    emailId: String,
    successfulRegistrationAction: (RegisterDataModel) -> Unit
) {

    val context = LocalContext.current
    val findCustomerError = remember { mutableStateOf<CustomerCheck?>(null) }
    // Chooses which sheet content is drawn, and null draws none. openSheet sets it before showing
    // the sheet, and the date and nationality listeners clear it after a pick.
    val bottomSheetType: MutableState<RegistrationBottomSheetTypes?> = remember { mutableStateOf(null) }
    val registrationConsentAgreement = remember { mutableStateOf<RegistrationConsentAgreement?>(null) }
    // Being lazy, the toggle is only queried when this value is first read, which happens inside
    // proceedToRegistration after validation passes.
    val isShareSupported by lazy {
        FeatureToggleHelperImp.isFeatureSupported("mshare")
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // This runs on every recomposition, not only the first. If loadNationalities returns null,
    // null is passed on as the list.
    registrationViewModel.setCountryList(CountryConfigManager.loadNationalities(context)?.nationalities)
    // The year of this minimum-age timestamp caps the picker. If getYearFromTimeStamp returns Y,
    // the selectable years are 1920 through Y inclusive, and the calendar first shows the month of
    // that timestamp.
    val minimumAgeTimeStamp = AndroidUtils.getMinimumAge().toLong()
    val maxBirthYear = DateAndTimeUtils.getYearFromTimeStamp(minimumAgeTimeStamp)
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = null, initialDisplayedMonthMillis = AndroidUtils.getMinimumAge(),
        yearRange = IntRange(1920, maxBirthYear)
    )
    // true means the form is shown normally and false shows the no-network state. Both the back
    // press and the no-network CTA set it back to true.
    val networkStatus = remember { mutableStateOf(true) }

    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() goes straight to fully expanded.
    val scaffoldState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Keyed on Unit, so the event is sent once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit){
        registrationViewModel.hitAnalyticsEvent("signup_screen_open")
    }
    // hide() suspends, so it is launched in the screen scope. bottomSheetType is left unchanged.
    val closeSheet: () -> Unit = {
        scope.launch { scaffoldState.hide() }
    }

    // Titles are read during composition and captured by the web view listeners below.
    val titleTermAndCondition = composeStringResource(R.string.term_and_condition)
    val titlePrivacyPolicy = composeStringResource(R.string.privacy_policy)

    // Reading value here makes every new state recompose the screen. The lambdas below capture the
    // uiState of the pass that created them.
    val uiState = registrationViewModel.uiState.collectAsStateWithLifecycle().value
    LoginTheme {
        // Content is only drawn while bottomSheetType is non-null. The date and nationality
        // listeners empty it by clearing the type, while closeSheetListener hides the sheet and
        // then calls updateErrorState.
        AppBottomSheetScaffold(
            bottomSheetState = scaffoldState,
            bottomSheetContent = {
                bottomSheetType.value?.let { sheetType ->
                    RegistrationBottomSheet(
                        viewModel = registrationViewModel,
                        phoneNumber = registrationViewModel.getUserPhoneNumber(),
                        registerUserCallback = { uiState.fieldValidationUseCase.phoneNumberState.text.value = "" },
                        bottomSheetTypes = sheetType,
                        dobSelectionListener = {
                            bottomSheetType.value = null
                            uiState.fieldValidationUseCase.dobState.text.value = it
                        },
                        nationalitySelectorListener = {
                            bottomSheetType.value = null
                            registrationViewModel.selectedNationality = it
                            uiState.fieldValidationUseCase.nationalityState.text.value = it.Country_name
                        },
                        datePickerState = datePickerState,
                        closeSheetListener = {
                            closeSheet()
                            registrationViewModel.updateErrorState()
                        }
                    )
                }
            }
        )
        {

            // Runs once. The agreement stays null until the call returns, and then
            // RegistrationComposeUI recomposes with it.
            LaunchedEffect(true) {
                registrationConsentAgreement.value = registrationViewModel.registrationConsentAgreement()
            }
            // Restarts only when the data model's email changes, so a new state carrying the same
            // email does not run it again. The success action fires only when both
            // registerResponse and registerDataModel are non-null.
            LaunchedEffect(key1 = uiState.registerDataModel?.email) {
                if (uiState.registerResponse != null)
                    uiState.registerDataModel?.let {
                        successfulRegistrationAction(it)
                    }
            }

            // Only these two message ids open the error sheet here. Any other errorMessageId opens
            // no sheet from this check.
            if (uiState.errorMessageId == com.cysanex.base.R.string.under_maintenance_message || uiState.errorMessageId == com.cysanex.base.R.string.something_wrong_error_message)
                openSheet(
                    scope,
                    scaffoldState,
                    bottomSheetType,
                    ErrorBottomSheet
                )

            // Null opens nothing, PhoneOverridable opens the phone conflict sheet, and any other
            // non-null value opens the generic error sheet.
            uiState.findCustomerError?.let {
                if (uiState.findCustomerError == CustomerCheck.PhoneOverridable.value) {
                    openSheet(
                        scope,
                        scaffoldState,
                        bottomSheetType,
                        PhoneConflictBottomSheet
                    )
                } else {
                    openSheet(
                        scope,
                        scaffoldState,
                        bottomSheetType,
                        ErrorBottomSheet
                    )
                }
            }

            // The first positional argument is the consent agreement, which may still be null.
            RegistrationComposeUI(
                registrationConsentAgreement.value,
                isLoading = uiState.isLoading,
                onBackPressListener = {
                    if (!networkStatus.value)
                        networkStatus.value = true
                    else {
                        // In the no-network state, back only restores the form. Otherwise the
                        // value from the callback is stored on the previous entry under the
                        // EmailId key before popping, while that entry is still reachable.
                        navController.previousBackStackEntry?.savedStateHandle?.set(
                            key = ScreenArguments.EmailId.arg,
                            value = it
                        )
                        // Leaving this screen also triggers the DisposableEffect below.
                        navController.popBackStack()
                    }
                },
                noNetworkCtaListener = {
                    networkStatus.value = true
                },
                checkCustomerAPI = { email, phoneNumber, countryCode ->
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        // Dismisses the keyboard as the form switches to the no-network state, and
                        // no lookup is made.
                        keyboardController?.hide()
                        networkStatus.value = false
                    } else {
                        // The view model takes countryCode, email, phoneNumber in that order,
                        // which differs from the lambda's email, phoneNumber, countryCode.
                        registrationViewModel.findCustomer(countryCode, email, phoneNumber)
                    }
                },
                registerBtnClicked = throttleClick(2000L) { status ->
                    when (status) {
                        // A failed validation is only recorded as an analytics event. Status
                        // values other than these two branches do nothing.
                        ValidationFlag.VALIDATION_FAILED.value -> {
                            registrationViewModel.hitAnalyticsEvent("signup_failed_invalid_form")
                        }

                        // Analytics is sent before the network check in proceedToRegistration, so
                        // the tap is recorded even when offline.
                        ValidationFlag.VALIDATION_PASSED.value -> {
                            registrationViewModel.hitAnalyticsEvent("signup_button_tapped")
                            proceedToRegistration(
                                context, uiState, registrationViewModel, isShareSupported, networkStatus, datePickerState
                            )
                        }
                    }

                },
                datePickerListener = { openSheet(scope, scaffoldState, bottomSheetType, DatePickerBottomSheet) },
                nationalitySelector = {
                    openSheet(
                        scope, scaffoldState, bottomSheetType,
                        NationalitySelectorBottomSheet
                    )
                },
                shareTermAndConditionListener = { navigateToWebView(navController, CountryConfigManager.getShareRewardsTermsUrl() ?: "", titleTermAndCondition) },
                carrefourPrivacyPolicyListener = {
                    navigateToWebView(
                        navController,
                        registrationViewModel.getPrivacyPolicyUrl(
                            oneTrustAppId,
                            baseSharedPreferences.currentLanguage,
                            baseSharedPreferences.userCountry
                        ),
                        titlePrivacyPolicy
                    )
                },
                carrefourTermAndConditionListener = {
                    navigateToWebView(
                        navController,
                        CountryConfigManager.getTermsAndConditionsLink(context) ?: "",
                        titleTermAndCondition
                    )
                },
                isNetworkAvailable = networkStatus.value,
                fieldValidationUseCase = uiState.fieldValidationUseCase,
                emailId = emailId,
                isShowLoadingText = uiState.isShowTextWhileLoading
            )
        }
    }

    // Resets the view model whenever this composable leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            registrationViewModel.resetState()
        }
    }
}

/**
 * Builds the route by replacing the {url} and {title} placeholders in the RegistrationWebView
 * route name with encoded values. A null link from the callers becomes an empty string before
 * encoding.
 */
fun navigateToWebView(navController: NavController, url: String, title: String) {
    navController.navigate(
        LoginScreens.RegistrationWebView.name.replace(
            oldValue = "{url}",
            newValue = url.encodeUrl()
        ).replace(
            oldValue = "{title}",
            newValue = title.encodeUrl()
        )
    ) {
        // Without inclusive, entries above Registration are popped and Registration itself is
        // kept. Opening one web view from another therefore replaces it instead of stacking.
        popUpTo(LoginScreens.Registration.name)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
fun proceedToRegistration(
    context: Context,
    uiState: RegistrationUiState,
    viewModel: RegistrationViewModel,
    isShareSupported: Boolean,
    networkStatus: MutableState<Boolean>,
    datePickerState: DatePickerState
) {
    // The network is checked again here and not only when the form is filled. Offline, the UI
    // flips to the no-network state and nothing is sent.
    if (!NetworkUtils.isNetworkAvailable(context)) {
        networkStatus.value = false
        return
    }

    val fieldUseCase = uiState.fieldValidationUseCase
    val firstName = fieldUseCase.firstNameState.text.value
    val lastName = fieldUseCase.lastNameState.text.value
    // The email is sent lowercased using the root locale, whatever the device's locale is.
    val email = fieldUseCase.emailAddressState.text.value.lowercase(Locale.ROOT)
    val countryCode = fieldUseCase.countryCode.text.value
    val phone = fieldUseCase.phoneNumberState.text.value
    val password = fieldUseCase.passwordState.text.value
    val isLoyaltyEnabled = fieldUseCase.isLoyaltyEnabled
    // With share supported and loyalty off, the birthday is empty whatever date was picked.
    // Otherwise the picked date is formatted, and it is empty if no date was picked or formatting
    // returns null.
    val birthday = if (isShareSupported && !fieldUseCase.isLoyaltyEnabled) ""
    else datePickerState.selectedDateMillis?.let {
        DateAndTimeUtils.getDateThroughTimeStamp(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ") ?: ""
    } ?: ""
    val selectedTitle = fieldUseCase.selectedTitle ?: ""
    // Uses the same share and loyalty rule as the birthday, sending the selected nationality's
    // code or an empty string.
    val coutryName = if (isShareSupported && !uiState.fieldValidationUseCase.isLoyaltyEnabled) "" else viewModel.selectedNationality?.code ?: ""
    // The terms selection is sent as termsPrivacyPolicyCheck and the news selection as
    // marketingCommunicationCheck.
    val isProfileUpdatesButtonTapped = fieldUseCase.isTermAndConditionSelected
    val isNewsAndOffersButtonTapped = fieldUseCase.isNewsAndOfferSelected
    // The uuid is always sent empty from this screen.
    val registrationData = RegisterDataModel(
        firstName = firstName,
        lastName = lastName,
        uuid = "",
        email = email,
        countryCode = countryCode,
        phoneNumber = phone,
        password = password,
        optInLoyalty = isLoyaltyEnabled,
        birthday = birthday,
        title = selectedTitle,
        nationality = coutryName,
        termsPrivacyPolicyCheck = isProfileUpdatesButtonTapped,
        marketingCommunicationCheck = isNewsAndOffersButtonTapped
    )
    // The outcome comes back through uiState, where the registerDataModel LaunchedEffect in
    // RegistrationScreen picks up the success.
    viewModel.register(registrationData)
}

/**
 * Sets the type before show() inside the same coroutine, so the sheet has content when it expands.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun openSheet(
    scope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
    bottomSheetType: MutableState<RegistrationBottomSheetTypes?>,
    type: RegistrationBottomSheetTypes,
    subType: BottomSheetSubTypes? = null
) {
    scope.launch {
        bottomSheetType.value = type
        scaffoldState.show()
    }
}
