/*
 * Hosts the login navigation flow by creating a navigation controller, setting the status bar
 * colour and handing every callback, credential and dependency it receives to
 * loginNavGraphBuilder, which registers the actual destinations. The caller owns all behaviour;
 * this function only wires its parameters into the graph. startDestination picks which registered
 * route opens first, so it must match a route that loginNavGraphBuilder defines.
 */
package com.teldatec.identity.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.teldatec.identity.data.models.register.RegisterDataModel
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.login.FacebookCredential
import com.teldatec.identity.domain.login.models.login.GoogleCredential
import com.teldatec.identity.ui.login.username.loginNavGraphBuilder
import com.teldatec.identity.usecase.login.LocalDataManager
import app.ui.AppColors

/**
 * Each callback is passed through untouched, so navigation side effects such as sign-up,
 * reset-password or successful login happen in the caller, not here.
 */
@Composable
fun LoginNavGraph(
    forgotPasswordClickListener: (email: String, resetPasswordUrl: String) -> Unit,
    baseSharedPreferences : BaseSharedPreferences,
    startDestination: String,
    navigateResetPasswordScreen: (String, String) -> Unit,
    signUpClicked: () -> Unit,
    onSuccessfulLogin: (String, UserAuth0) -> Unit,
    viewModelFactory: ViewModelProvider.Factory,
    googleCredential: GoogleCredential,
    biometricClickListener: () -> Unit,
    facebookCredential: FacebookCredential,
    localDataManager: LocalDataManager,
    isShowBiometric: Boolean,
    successfulRegistrationAction: (RegisterDataModel) -> Unit,
    oneTrustAppId: String
) {
    // The remembered lambda keeps one identity across recompositions but captures the factory from
    // the first composition, so a different factory passed later is not seen by the graph.
    val getVmFactory = remember { { viewModelFactory } }
    // Remembered so the back stack survives recomposition; the same controller is given to the
    // builder so destinations can navigate within this host.
    val navController: NavHostController = rememberNavController()

    val systemUiController = rememberSystemUiController()
    // Runs on every recomposition, reapplying the palette's status bar colour each time.
    systemUiController.setStatusBarColor(
        color = AppColors.palette.statusBarColor
    )

    NavHost(
        navController = navController,
        startDestination = startDestination,
        builder = {

            loginNavGraphBuilder(
                forgotPasswordClickListener = forgotPasswordClickListener,
                navigateResetPasswordScreen = navigateResetPasswordScreen,
                baseSharedPreferences = baseSharedPreferences,
                navController = navController,
                onSuccessfulLogin = onSuccessfulLogin,
                getVmFactory = getVmFactory,
                signUpClicked = signUpClicked,
                googleCredential = googleCredential,
                facebookCredential = facebookCredential,
                biometricClickListener = biometricClickListener,
                localDataManager = localDataManager,
                isShowBiometric = isShowBiometric,
                successfulRegistrationAction = successfulRegistrationAction,
                oneTrustAppId = oneTrustAppId
            )
        }
    )
}
