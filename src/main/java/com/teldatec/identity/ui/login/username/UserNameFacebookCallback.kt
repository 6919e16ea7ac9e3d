/*
 * Receives the outcomes of the Facebook sign-in step and routes them through the user-name screen.
 * A cancelled flow is logged, and an empty string is saved through saveString. An access token
 * puts the view model into processing and is passed to a new FacebookLoginUseCase, whose result
 * goes to a UserNameSocialLoginCallback built from this callback's scope, sheet state and sheet
 * type holders. Errors are logged and then shown as a bottom sheet through those same holders.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.auth0.android.result.Credentials
import com.cysanex.base.utils.BaseSharedPreferences
import com.facebook.AccessToken
import com.teldatec.identity.domain.login.models.login.FacebookCredential
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes
import com.teldatec.identity.usecase.login.LocalDataManager
import com.teldatec.identity.usecase.login.social_login.FacebookLoginUseCase
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class UserNameFacebookCallback(
    private val userNameViewModel: UserNameViewModel,
    private val scope: CoroutineScope,
    private val scaffoldState: ModalBottomSheetState,
    private val bottomSheetTypeState: MutableState<BottomSheetTypes?>,
    private val bottomSheetSubTypeState: MutableState<BottomSheetSubTypes?>,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val localDataManager: LocalDataManager,
    private val facebookCredential: FacebookCredential,
) : FacebookLoginUseCase.IFacebookCallback<Credentials, Pair<String, String>> {
    override fun cancel() {
        userNameViewModel.hitAnalyticsEvent(
            "facebook_authentication",
            "facebook_authentication_cancelled",
        )
        baseSharedPreferences.saveString("")
    }

    override fun processing(token: AccessToken) {
        userNameViewModel.startProcessing()
        // A new use case is built for each token. The state holders passed on are the same
        // instances this callback uses for its own errors, so both paths write to the same sheet.
        FacebookLoginUseCase(
            loginLocalDataManagerImpl = localDataManager,
        ).performLogin(
            token,
            facebookCredential,
            UserNameSocialLoginCallback(
                userNameViewModel = userNameViewModel,
                baseSharedPreferences = baseSharedPreferences,
                scope = scope,
                scaffoldState = scaffoldState,
                bottomSheetTypeDelegate = bottomSheetTypeState,
                bottomSheetSubTypeDelegate = bottomSheetSubTypeState,
            ),
        )
    }

    override fun success(loginResult: Credentials?) {
    }

    override fun error(error: Pair<String, String>?) {
        userNameViewModel.hitAnalyticsEvent(
            "facebook_authentication",
            "facebook_authentication_failed_social",
        )
        // A null error is replaced by a pair of empty strings, so showBottomSheetWithErrorCode
        // always gets a non-null pair. The lambda hands this screen's scope and sheet states to
        // openSheet.
        showBottomSheetWithErrorCode(
            error ?: Pair("", ""),
            openSheet = { bottomSheetType, bottomSheetSubTypes ->
                openSheet(
                    scope,
                    scaffoldState,
                    bottomSheetTypeState,
                    bottomSheetSubTypeState,
                    bottomSheetType,
                    bottomSheetSubTypes,
                )
            },
        )
    }
}
