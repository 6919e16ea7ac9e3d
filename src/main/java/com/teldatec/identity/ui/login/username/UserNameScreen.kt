/*
 * Builds the username step of the login flow and the error sheets it can show. The text field is
 * seeded from the prefilled email or the view model's stored user name. An analytics event is sent
 * once. The content sits inside a modal bottom sheet scaffold. Two shared mutable states, a sheet
 * type and subtype, decide what the sheet shows: openSheet writes them and then shows the sheet,
 * and UserNameBottomSheetContent reads them. API error codes are turned into either a sheet choice
 * (showBottomSheetWithErrorCode) or display text (MapErrorWithErrorCode), matched against
 * ApiErrorCodes constant names.
 */
package com.teldatec.identity.ui.login.username

import android.app.Activity
import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.impression.composeStringResource
import androidx.navigation.NavHostController
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.R
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.FacebookCredential
import com.teldatec.identity.domain.login.models.login.GoogleCredential
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes
import com.teldatec.identity.ui.login.theme.LoginTheme
import com.teldatec.identity.ui.login.widgets.UserNameInputState
import com.teldatec.identity.usecase.login.LocalDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import bottomsheet.AppBottomSheetScaffold

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserNameScreen(
    signUpClicked: () -> Unit,
    getVmFactory: () -> ViewModelProvider.Factory,
    navigateResetPasswordScreen: (emailId: String, message: String) -> Unit, //Navigation action to the reset password
    model: UserNameViewModel = viewModel(factory = getVmFactory()),
    navController: NavHostController,
    localDataManager: LocalDataManager,
    googleCredential: GoogleCredential,
    facebookCredential: FacebookCredential,
    biometricClickListener: () -> Unit,
    socialLoginSuccess: (String, UserAuth0) -> Unit,
    baseSharedPreferences: BaseSharedPreferences,
    isShowBiometric: Boolean,
    emailId: String?, // email prefilled
) {

    // The registration-revamp toggle is read only when value is first read, not during composition.
    val revampSupported = lazy { RegistrationRevampSupported() }
    val context = LocalContext.current
    // The sheet type and subtype start as null and are written by openSheet; both states are
    // handed to the sheet content and to the screen content so either side can open a sheet.
    val bottomSheetType = remember { mutableStateOf<BottomSheetTypes?>(null) }
    val bottomSheetSubType = remember { mutableStateOf<BottomSheetSubTypes?>(null)  }
    // Network status starts as true and is only passed down here; the screen content owns any
    // updates to it.
    val networkStatus = remember {mutableStateOf(true)}
    // Safe cast, so activity is null when the composition's context is not an Activity itself.
    val activity: Activity? = context as? Activity
    val scope: CoroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The sheet starts hidden, and because the half-expanded state is skipped, show() opens it
    // straight to full height.
    val scaffoldState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val state = remember {
        UserNameInputState(context).apply {
            text.value = emailId ?: model.userName // prefilled
        }
    }

    /**
     * Sends the authentication screen open event once when the screen enters the composition
     */
    LaunchedEffect(Unit) {
        model.hitAnalyticsEvent("authentication", "authentication_screen_open")
    }

    // Closing only hides the sheet and leaves the type and subtype states as they were, so the old
    // content stays until the next openSheet call replaces it.
    val closeSheet: () -> Unit = {
        scope.launch { scaffoldState.hide() }
    }

    val faceBookLogin = "Facebook_Login"

    /**
     * Common theme of Authentication flow in the Login module
     */
    LoginTheme {
        // Bottom Drawer
        AppBottomSheetScaffold(
            bottomSheetState = scaffoldState,
            bottomSheetContent = {
                UserNameBottomSheetContent(
                    bottomSheetType,
                    bottomSheetSubType,
                    navigateResetPasswordScreen,
                    model,
                    closeSheet,
                )()
            },
            screenContent = {
                UserNameScreenContent(
                    model,
                    baseSharedPreferences,
                    socialLoginSuccess,
                    faceBookLogin,
                    state,
                    isShowBiometric,
                    scope,
                    scaffoldState,
                    bottomSheetType,
                    bottomSheetSubType,
                    navController,
                    networkStatus,
                    keyboardController,
                    context,
                    localDataManager,
                    facebookCredential,
                    activity,
                    signUpClicked,
                    revampSupported,
                    googleCredential,
                    biometricClickListener,
                )
            })
    }

    /**
     * Dispose callback at the time of destroying the user name screen
     */
    DisposableEffect(Unit) {
        // The effect's dispose result is built by ResetStateOnDispose with the view model, so it
        // runs when the screen leaves the composition.
        ResetStateOnDispose(model)
    }
}

@OptIn(ExperimentalMaterialApi::class)
internal fun openSheet(
    scope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
    bottomSheetType: MutableState<BottomSheetTypes?>,
    bottomSheetSubType: MutableState<BottomSheetSubTypes?>,
    types: BottomSheetTypes,
    subType: BottomSheetSubTypes? = null,
) {
    // Both states are written inside the same coroutine before show(), so the sheet already has
    // its new content when it animates in.
    scope.launch {
        bottomSheetType.value = types
        // subType defaults to null, so opening a sheet without a subtype clears any subtype left
        // from an earlier sheet.
        bottomSheetSubType.value = subType
        scaffoldState.show()
    }
}

fun showBottomSheetWithErrorCode(
    errorBody: Pair<String, String>,
    openSheet: (BottomSheetTypes, BottomSheetSubTypes) -> Unit,
) {
    // Only the second element of the pair, the error code, is matched, by exact case-sensitive
    // comparison with the enum constant names. Example: "ToManyAttempt" opens the warning sheet
    // with WarningTempBlocked.
    when (errorBody.second) {
        // Two different codes lead to the same maximum-attempt warning.
        ApiErrorCodes.MaximumLimitExceed.name ,ApiErrorCodes.SpikeArrestViolation.name->{
            openSheet(BottomSheetTypes.WarningBottomSheet, BottomSheetSubTypes.WarningMaximumAttempt)
        }
        ApiErrorCodes.ToManyAttempt.name ->{
            openSheet(BottomSheetTypes.WarningBottomSheet, BottomSheetSubTypes.WarningTempBlocked)
        }
        ApiErrorCodes.SocialLoginFBNoEmail.name ->{
            openSheet(BottomSheetTypes.WarningBottomSheet, BottomSheetSubTypes.WarningNeedEmailAccess)
        }
        ApiErrorCodes.SocialLoginError.name ->{
            openSheet(BottomSheetTypes.ErrorBottomSheet, BottomSheetSubTypes.ErrorSocialLogin)
        }
        else ->{
            // Any code not listed above, including an empty one, falls back to the technical-issue
            // error sheet.
            openSheet(BottomSheetTypes.ErrorBottomSheet, BottomSheetSubTypes.ErrorTechnicalIssue)
        }
    }
}

@Composable
fun MapErrorWithErrorCode(errorBody: Pair<String, String>): String {
    // Only CustomerNotFound is turned into a localized message; every other code is returned
    // unchanged as the display text.
    return when (errorBody.second) {
        ApiErrorCodes.CustomerNotFound.name-> composeStringResource(R.string.error_txt_email_not_found)
        else ->{
            errorBody.second
        }
    }
}
