/*
 * Builds the login screen that signs an email in with either a password or a one-time code, inside
 * a modal bottom sheet scaffold. Local remembered state holds the network flag, the two error
 * texts, the loader flag and which sheet to show. User actions call the view model, and each
 * recomposition reads its auth0ApiState and otpApiState to show the loader, set an error text,
 * open a warning sheet or report success. Handled results are reset on the view model so the same
 * result is not handled again on the next recomposition, and openSheet sets the sheet type before
 * showing it.
 */
package com.teldatec.identity.ui.login.password

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import bottomsheet.AppBottomSheetScaffold
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.throttleClick
import com.teldatec.identity.R
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.CallingFrom
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes
import com.teldatec.identity.ui.login.constents.PasswordScreenToggle
import com.teldatec.identity.ui.login.constents.errorCodes
import com.teldatec.identity.ui.login.constents.warningCodes
import com.teldatec.identity.ui.login.username.showBottomSheetWithErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import network.NetworkUtils
import app.impression.composeStringResource

/**
 * The view model defaults to one built from the factory returned by getVmFactory, so callers can
 * pass a model or just the factory; emailId is the account used for every login and OTP call.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PasswordAndOtpScreen(
    forgotPasswordClickListener: () -> Unit,
    getVmFactory: () -> ViewModelProvider.Factory,
    model: PasswordAndOtpViewModel = viewModel(
        factory = getVmFactory(),
    ),
    navController: NavHostController,
    onSuccessLogin: (String, UserAuth0) -> Unit,
    baseSharedPreferences: BaseSharedPreferences,
    emailId: String,
) {
    // Keyed on Unit, so the screen-open analytics event fires once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        model.hitAnalyticsEvent("email_login_password", "login_screen_open")
    }
    // True shows the normal content; set to false when a network check fails, and passed to the UI
    // as isNetworkAvailable.
    val networkStatus = remember { mutableStateOf(true) }
    val context = LocalContext.current
    val bottomSheetType = remember { mutableStateOf<BottomSheetTypes?>(null) }
    val bottomSheetSubType = remember { mutableStateOf<BottomSheetSubTypes?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
    val scaffoldState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // An empty string means no error is shown; each field is cleared when the user edits or
    // changes tab.
    val otpErrorState = remember { mutableStateOf("") }
    val passwordLoginErrorState = remember { mutableStateOf("") }
    val isShowLoader = remember { mutableStateOf(false) }

    // hide is a suspend call, so it runs in the remembered scope; the sheet type is left as it was
    // until the next openSheet.
    fun closeSheet() {
        coroutineScope.launch { scaffoldState.hide() }
    }

    AppBottomSheetScaffold(
        bottomSheetState = scaffoldState,
        bottomSheetContent = {
            val type = bottomSheetType.value
            val subType = bottomSheetSubType.value

            if (type != null) {
                // Nothing is drawn in the sheet until openSheet has set a type at least once.
                LoginBottomSheet(type, subType) { closeSheet() }
            }
        },
        screenContent = {
            val isLoader by isShowLoader
            val isNetworkEnabled by networkStatus
            val isEnglish = baseSharedPreferences.getLanguage()
            val otpErrorMessage by otpErrorState
            val passwordErrorMessage by passwordLoginErrorState

            val onCreateAccountClickListener = throttleClick(2000L) {
                // The network is checked before any request; when offline, only the flag changes
                // and no login call is made.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    networkStatus.value = false
                } else {
                    networkStatus.value = true
                    // The callback value is the selected tab index: the password index runs a
                    // password login, and any other index runs an OTP login.
                    if (it == PasswordScreenToggle.Password.index) {
                        model.hitAnalyticsEvent("email_login_password", "continue_button_tapped")
                        model.passwordLogin(emailId)
                    } else {
                        model.otpLogin(emailId)
                    }
                }
            }
            PasswordAndOTPComposeUI(
                viewModel = model,
                onBackPressListener = {
                    if (!isNetworkEnabled) {
                        // While the offline state is shown, back restores the normal content
                        // instead of leaving the screen.
                        networkStatus.value = true
                    } else {
                            (navController.navigateUp())
                    }
                },
                onChangeListener = {
                    model.hitAnalyticsEvent("email_login_password", "change_email_tapped")
                    (navController.navigateUp())
                },
                onTabSelectedListener = {
                    otpErrorState.value = ""
                    passwordLoginErrorState.value = ""
                    model.resetOtpApiState()
                    model.resetApiState()
                },
                onValueChangeListener = {
                    model.resetApiState()
                    passwordLoginErrorState.value = ""
                    model.setPassword(it)
                },
                infoButtonClickListener = {
                    openSheet(
                        coroutineScope,
                        scaffoldState,
                        bottomSheetType,
                        bottomSheetSubType,
                        BottomSheetTypes.InfoBottomSheet,
                        BottomSheetSubTypes.InfoVerifyAccountOTPBottomSheet
                    )
                },
                forgotPasswordClickListener = {
                    model.hitAnalyticsEvent("email_login_password", "forget_password_tapped")
                    forgotPasswordClickListener()
                },
                otpApiCallListener = {
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        // An OTP send while offline only switches to the offline state; the OTP
                        // error is kept until a send actually starts.
                        networkStatus.value = false
                    } else {
                        otpErrorState.value = ""
                        networkStatus.value = true
                        // The callback value decides whether the view model shows its progress bar
                        // for this send.
                        model.sendOtp(emailId, isShowProgressBar = it)
                    }
                },
                noNetworkCtaClickListener = {
                    networkStatus.value = true
                },
                onContinueClick = onCreateAccountClickListener,
                otpErrorMsg = otpErrorMessage,
                passwordErrorMsg = passwordErrorMessage,
                emailId = emailId,
                showLoader = isLoader,
                isNetworkAvailable = isNetworkEnabled,
                languageCode = isEnglish!!,
            )

            if (model.auth0ApiState.value.successResponse != null) {
                // A successful auth result wins over every other state and clears the loader.
                isShowLoader.value = false
                // Keyed on a constant, so onSuccessLogin runs once while this branch stays
                // composed, with an empty string as its first argument.
                LaunchedEffect(true) {
                        onSuccessLogin(
                            "",
                            model.auth0ApiState.value.successResponse!!
                        )
                    }
                }
                else if (model.auth0ApiState.value.isLoading == false && model.otpApiState.value.isLoading == false) {
                    // This branch is reached only when neither request is loading; a sent OTP just
                    // clears the loader and resets the OTP state.
                    if (model.otpApiState.value.successResponse != null) {
                        isShowLoader.value = false
                        model.resetOtpApiState()
                    } else if (model.auth0ApiState.value.errorMessages != null) {
                        isShowLoader.value = false
                        // model.error pairs a message (first) with a code (second); the code picks
                        // the handling below.
                        val errorCode = model.error.second
                        // For codes in errorCodes, UnAuthorized gets a localized message and other
                        // codes show the server message; callingFrom decides whether the OTP field
                        // or the password field gets it.
                        if (errorCodes.contains(errorCode)) {
                            if (model.error.second == ApiErrorCodes.UnAuthorized.name) {
                                if(model.auth0ApiState.value.callingFrom == CallingFrom.CallingFromOtp){
                                    otpErrorState.value = composeStringResource(R.string.error_txt_entered_incorrect_otp)
                                }else{
                                    passwordLoginErrorState.value = composeStringResource(R.string.password_incorrect)
                                }
                            }else{
                                if(model.auth0ApiState.value.callingFrom == CallingFrom.CallingFromOtp){
                                    otpErrorState.value = model.error.first
                                }else{
                                    passwordLoginErrorState.value = model.error.first
                                }
                            }

                        } else if (warningCodes.contains(errorCode)) {
                            // Codes in warningCodes open a bottom sheet, with the type and subtype
                            // chosen by showBottomSheetWithErrorCode; codes in neither list show
                            // nothing but are still reset below.
                            showBottomSheetWithErrorCode(model.error) { type, subType ->
                                openSheet(coroutineScope, scaffoldState, bottomSheetType, bottomSheetSubType, type, subType)
                            }
                        }
                        // Both states are reset so this error is not handled again on the next
                        // recomposition.
                        model.resetApiState()
                        model.resetOtpApiState()
                    }else if (model.otpApiState.value.errorMessages != null) {
                        isShowLoader.value = false
                        val errorCode = model.error.second
                        if (errorCodes.contains(errorCode)) {
                            // A failed OTP send puts its message in the OTP field, with a
                            // localized string for UnAuthorized and the server message for other
                            // listed codes.
                            otpErrorState.value = if (model.error.second == ApiErrorCodes.UnAuthorized.name) composeStringResource(R.string.password_incorrect) else model.error.first
                        } else if (warningCodes.contains(errorCode)) {
                            showBottomSheetWithErrorCode(model.error){ type, subType ->
                                openSheet(coroutineScope, scaffoldState, bottomSheetType, bottomSheetSubType, type, subType)
                            }
                        }
                        // Only the OTP state is reset here, because the auth state had no error in
                        // this branch.
                        model.resetOtpApiState()
                    }
                } else {
                    // Reached while either request is still loading and no auth success has
                    // arrived, so the loader stays visible.
                    isShowLoader.value = true
                }
            }
        )
}

/**
 * Shows the modal sheet for a given type and optional subtype, using the caller's remembered scope
 * and state holders.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun openSheet(
    scope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
    bottomSheetType: MutableState<BottomSheetTypes?>,
    bottomSheetSubType: MutableState<BottomSheetSubTypes?>,
    bottomSheet: BottomSheetTypes,
    subSheetType: BottomSheetSubTypes? = null,
) {
    scope.launch {
        // The type and subtype are written before show, so the sheet content is composed with the
        // new values when it expands.
        bottomSheetType.value = bottomSheet
        bottomSheetSubType.value = subSheetType
        scaffoldState.show()
    }
}
