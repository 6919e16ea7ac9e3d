/*
 * Registers four login-flow destinations on a navigation graph builder: username entry,
 * password/OTP, registration and a registration web view. Each destination reads its values from
 * the back stack entry, wraps its screen in LoginTheme, and passes that screen the caller's
 * callbacks, shared preferences and view model factory. The same navController instance is given
 * to every screen.
 */
package com.teldatec.identity.ui.login.username

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavHostController
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.decodeUrl
import com.teldatec.identity.data.models.register.RegisterDataModel
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.FacebookCredential
import com.teldatec.identity.domain.login.models.login.GoogleCredential
import com.teldatec.identity.ui.login.constents.LoginScreens
import com.teldatec.identity.ui.login.constents.ScreenArguments
import com.teldatec.identity.ui.login.password.PasswordAndOtpScreen
import com.teldatec.identity.ui.login.theme.LoginTheme
import com.teldatec.identity.usecase.login.LocalDataManager
import com.teldatec.identity.ui.registration.RegistrationScreen
import com.teldatec.identity.ui.registration.RegistrationWebScreen

/**
 * onSuccessfulLogin is shared by two destinations: the username screen gets it as
 * socialLoginSuccess and the password/OTP screen as onSuccessLogin. forgotPasswordClickListener
 * receives the email and verification mode of the password/OTP entry it was invoked from.
 */
fun NavGraphBuilder.loginNavGraphBuilder(
    forgotPasswordClickListener: (String, String) -> Unit,
    navigateResetPasswordScreen: (String, String) -> Unit,

    baseSharedPreferences: BaseSharedPreferences,
    navController: NavHostController,
    onSuccessfulLogin: (String, UserAuth0) -> Unit,
    getVmFactory: () -> ViewModelProvider.Factory,
    signUpClicked: () -> Unit,
    googleCredential: GoogleCredential,
    facebookCredential: FacebookCredential,
    biometricClickListener: () -> Unit,
    localDataManager: LocalDataManager,
    isShowBiometric: Boolean,
    successfulRegistrationAction: (RegisterDataModel) -> Unit,
    oneTrustAppId: String


) {

    composable(
        route = LoginScreens.UserNameScreen.name
    ) {
        // The username route declares no navigation arguments, so the email is taken from the
        // entry's savedStateHandle; it is null when nothing was stored under that key, and the
        // screen receives that null unchanged.
        val emailId = it.savedStateHandle.get<String>(ScreenArguments.EmailId.arg)

        LoginTheme {
            UserNameScreen(
                signUpClicked = signUpClicked,
                getVmFactory = getVmFactory,
                navigateResetPasswordScreen = navigateResetPasswordScreen,
                navController = navController,
                localDataManager = localDataManager,
                googleCredential = googleCredential,
                facebookCredential = facebookCredential,
                baseSharedPreferences = baseSharedPreferences,
                isShowBiometric = isShowBiometric,
                emailId = emailId,
                biometricClickListener = biometricClickListener,
                socialLoginSuccess = onSuccessfulLogin
            )
        }
    }

    // Neither argument here has a default value, unlike the registration routes below.
    composable(
        route = LoginScreens.PasswordAndOtpScreen.name,
        arguments = listOf(navArgument(ScreenArguments.EmailId.arg) {
            type = NavType.StringType
        }, navArgument(ScreenArguments.Mode.arg) {
            type = NavType.StringType
        })
    ) {
        // Both reads fall back to an empty string if the bundle or the value is missing, so the
        // screen always gets a non-null email.
        val emailId: String = it.arguments?.getString(ScreenArguments.EmailId.arg) ?: ""
        val verificationMode: String = it.arguments?.getString(ScreenArguments.Mode.arg) ?: ""
        LoginTheme {

            PasswordAndOtpScreen(
                forgotPasswordClickListener = {
                    forgotPasswordClickListener.invoke(
                        emailId,
                        verificationMode
                    )
                },
                getVmFactory = getVmFactory,
                onSuccessLogin = onSuccessfulLogin,
                navController = navController,
                baseSharedPreferences = baseSharedPreferences,
                emailId = emailId

            )
        }
    }

    composable(
        route = LoginScreens.Registration.name,
        arguments = listOf(navArgument(ScreenArguments.EmailId.arg) {
            type = NavType.StringType
            // The empty default lets registration be opened without an email, in which case the
            // screen receives an empty string.
            defaultValue = ""
        })
    ) { it ->
        val emailId = it.arguments?.getString(ScreenArguments.EmailId.arg) ?: ""

        LoginTheme {
            RegistrationScreen(
                getVmFactory = getVmFactory,
                navController = navController,
                oneTrustAppId = oneTrustAppId,
                baseSharedPreferences = baseSharedPreferences,
                emailId = emailId,
                successfulRegistrationAction = successfulRegistrationAction
            )

        }
    }

    composable(
        route = LoginScreens.RegistrationWebView.name,
        arguments = listOf(navArgument(ScreenArguments.Url.arg) {
            type = NavType.StringType
            defaultValue = ""
        },
            navArgument(ScreenArguments.title.arg) {
                type = NavType.StringType
                defaultValue = ""
            })
    ) { it ->
        // Only present values are decoded; missing ones fall back to an empty string
        val url = it.arguments?.getString(ScreenArguments.Url.arg)?.let { value -> value.decodeUrl() } ?: ""
        val title = it.arguments?.getString(ScreenArguments.title.arg)?.let { value -> value.decodeUrl() } ?: ""

        LoginTheme {
            // navController is passed positionally as the third argument, after the named title
            // and url.
            RegistrationWebScreen(
                title = title,
                url = url,
                navController
            )
        }
    }
}
