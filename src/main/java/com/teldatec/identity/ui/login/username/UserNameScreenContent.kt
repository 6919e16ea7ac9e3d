/*
 * Builds the username login screen by reading the view model's find-user and Auth0 request states
 * on each recomposition and turning them into bottom sheets, navigation, a social sign-in callback
 * or inline errors. Click handlers are built as action objects that share the same view model,
 * sheet state and coroutine scope. They are passed, with the loading and network flags, to
 * UserNameComposeUI. After the UI is emitted, social-source matches and error codes are routed
 * either to the input field's error or to a bottom sheet, and the view model state is reset. The
 * state is also reset when the composable leaves composition.
 */
package com.teldatec.identity.ui.login.username

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.throttleClick
import com.teldatec.identity.R
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.FacebookCredential
import com.teldatec.identity.domain.login.models.login.GoogleCredential
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes
import com.teldatec.identity.ui.login.constents.errorCodes
import com.teldatec.identity.ui.login.constents.warningCodes
import com.teldatec.identity.ui.login.widgets.UserNameInputState
import com.teldatec.identity.usecase.login.LocalDataManager
import app.impression.composeStringResource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserNameScreenContent(
    userNameViewModel: UserNameViewModel,
    baseSharedPreferences: BaseSharedPreferences,
    socialLoginSuccess: (String, UserAuth0) -> Unit,
    faceBookLogin: String,
    userNameValidationState: UserNameInputState,
    isShowBiometric: Boolean,
    scope: CoroutineScope,
    scaffoldState: ModalBottomSheetState,
    bottomSheetType: MutableState<BottomSheetTypes?>,
    bottomSheetSubType: MutableState<BottomSheetSubTypes?>,
    navController: NavHostController,
    networkStatus: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    localDataManager: LocalDataManager,
    facebookCredential: FacebookCredential,
    activity: Activity?,
    signUpClicked: () -> Unit,
    isRegistrationRevampSupported: Lazy<Boolean>,
    googleCredential: GoogleCredential,
    biometricClickListener: () -> Unit
) {
    // Keyed on the view model, so resetState runs when the screen leaves composition and also when
    // a different view model instance is passed in.
    DisposableEffect(userNameViewModel) {
        onDispose {
            userNameViewModel.resetState()
        }
    }

    // React to the latest find-user / Auth0 results
    when {
        // Branches are checked in order and only the first match acts. For example, a response
        // with isResetPasswordCase true and isAuthUser false opens only the reset-password sheet.
        userNameViewModel.getFindUserApiState().value.successResponse?.isResetPasswordCase == true -> {
            openSheet(
                scope,
                scaffoldState,
                bottomSheetType,
                bottomSheetSubType,
                BottomSheetTypes.InfoBottomSheet,
                BottomSheetSubTypes.InfoResetPasswordBottomSheet
            )

        }
        userNameViewModel.getFindUserApiState().value.successResponse?.isAuthUser == false ->{
            openSheet(scope,scaffoldState,bottomSheetType,bottomSheetSubType,BottomSheetTypes.InfoBottomSheet,
                BottomSheetSubTypes.InfoAuthUserMigrationBottomSheet)
        }

        // Reached only when neither earlier branch matched. A non-null response whose
        // socialSources is null or empty calls navigateToPasswordOtp, and the constant key keeps
        // the effect from relaunching while this branch stays composed.
        userNameViewModel.getFindUserApiState().value.successResponse != null &&
                userNameViewModel.getFindUserApiState().value.successResponse?.socialSources.isNullOrEmpty() -> {
            LaunchedEffect(true) {
                navigateToPasswordOtp(navController, userNameViewModel)
            }
        }

        userNameViewModel.getAuth0ApiState().value.successResponse != null -> {
            // The login type is stored before the callback runs, so the callback already sees it
            // as "social". Both run once per sign-in result, not on every recomposition.
            val auth = userNameViewModel.getAuth0ApiState().value.successResponse!!
            LaunchedEffect(auth) {
                baseSharedPreferences.setLoginType("social")
                socialLoginSuccess(faceBookLogin, auth)
            }
        }
    }

    // The loading flag is true while either the find-user request or the Auth0 request is loading.
    val showLoading =
        userNameViewModel.getFindUserApiState().value.isLoading ||
                userNameViewModel.getAuth0ApiState().value.isLoading

    val networkAvailable = networkStatus.value

    // The continue action is wrapped by throttleClick with a 2000 ms argument.
    val onResendButtonClick = throttleClick(
        2000L,
        onClick = UserNameContinueAction(
            keyboardController,
            context,
            userNameValidationState,
            userNameViewModel,
            networkStatus
        )
    )

    val loginFacebook = UserNameFacebookCallback(
        userNameViewModel,
        scope,
        scaffoldState,
        bottomSheetType,
        bottomSheetSubType,
        baseSharedPreferences,
        localDataManager,
        facebookCredential
    )

    val startForActivityResult = UserNameBackAction(
        activity,
        networkStatus
    )
    // Only this action is remembered, so the same instance survives recompositions, while the
    // other action objects are rebuilt on each pass.
    val reUpdateNetworkStatus = remember {
        UserNameNetworkRetryAction(
            networkStatus
        )
    }
    val onSignUpClick = UserNameSignUpAction(
        navController,
        userNameViewModel,
        signUpClicked,
        isRegistrationRevampSupported
    )
    val onResetUserNameValidationState = UserNameChangeAction(
        userNameViewModel
    )
    val onForgotPassClick = UserNameFacebookButtonAction(
        userNameViewModel
    )

    val loginGoogle = UserNameGoogleLoginAction(
        localDataManager,
        context,
        googleCredential,
        userNameViewModel,
        baseSharedPreferences,
        scope,
        scaffoldState,
        bottomSheetType,
        bottomSheetSubType
    )

    val loginBiometric = UserNameBiometricClickAction(
        userNameViewModel,
        biometricClickListener
    )

    // Receives only derived flags, action objects and the input state, not the view model itself.
    UserNameComposeUI(
        showLoading,
        startForActivityResult,
        reUpdateNetworkStatus,
        onSignUpClick,
        onResendButtonClick,
        onResetUserNameValidationState,
        userNameValidationState,
        onForgotPassClick,
        loginFacebook,
        loginGoogle,
        loginBiometric,
        networkAvailable,
        isShowBiometric
    )

    // Runs after the UI is emitted. A find-user response that lists social sources shows the
    // social-login error on the input and resets state, and the error branch below is then
    // skipped.
    if (!userNameViewModel.getFindUserApiState().value.successResponse?.socialSources.isNullOrEmpty()) {
        userNameValidationState.showError(composeStringResource(R.string.error_signup_with_social_login))
        userNameViewModel.resetState()
    } else if (userNameViewModel.getFindUserApiState().value.errorMessages != null ||
        userNameViewModel.getAuth0ApiState().value.errorMessages != null
    ) {

        // getError().second is the code. errorCodes is checked before warningCodes, so a code in
        // both lists is shown inline, and a code in neither list shows nothing.
        if (errorCodes.contains(userNameViewModel.getError().second)) {
            userNameValidationState.showError(
                MapErrorWithErrorCode(
                    userNameViewModel.getError()
                )
            )
        } else if (warningCodes.contains(userNameViewModel.getError().second)) {
            // Warning codes open a bottom sheet through a UserNameErrorSheetAction built from the
            // shared sheet state and scope.
            showBottomSheetWithErrorCode(
                userNameViewModel.getError(),
                UserNameErrorSheetAction(
                    scope,
                    scaffoldState,
                    bottomSheetType,
                    bottomSheetSubType
                )
            )
        }
        // The reset happens for every error, including codes that matched neither list.
        userNameViewModel.resetState()
    }
}
