/*
 * Runs Google sign-in when its button action is invoked. A GoogleLoginHelper is built with an
 * inline callback and invoked with the context cast to an activity and the Google credential. The
 * button-tap analytics event is logged right after that call returns. On success, the profile is
 * fetched for the country stored in shared preferences and tagged as coming from Google. On error,
 * a bottom sheet is requested through the shared sheet state holders and the failure is then
 * logged.
 */
package com.teldatec.identity.ui.login.username

import android.app.Activity
import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.auth0.android.result.Credentials
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.domain.login.models.login.CallingFrom
import com.teldatec.identity.domain.login.models.login.GoogleCredential
import com.teldatec.identity.domain.login.models.login.ISocialLoginState
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes
import com.teldatec.identity.usecase.login.LocalDataManager
import com.teldatec.identity.usecase.login.social_login.GoogleLoginHelper
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class UserNameGoogleLoginAction(
    private val localDataManager: LocalDataManager,
    private val context: Context?,
    private val googleCredential: GoogleCredential,
    private val userNameViewModel: UserNameViewModel,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val scope: CoroutineScope,
    private val scaffoldState: ModalBottomSheetState,
    private val bottomSheetTypeState: MutableState<BottomSheetTypes?>,
    private val bottomSheetSubTypeState: MutableState<BottomSheetSubTypes?>,
) : () -> Unit {
    override fun invoke() {
        GoogleLoginHelper(
            loginLocalDataManager = localDataManager,
            callback =
            object : ISocialLoginState<Credentials, Pair<String, String>> {
                override fun error(error: Pair<String, String>?) {
                    // A null error becomes a pair of empty strings. The sheet is requested before
                    // the failure event is logged.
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
                    userNameViewModel.hitAnalyticsEvent(
                        "google_authentication",
                        "google_authentication_failed_social",
                    )
                }

                override fun success(loginResult: Credentials?) {
                    // The credentials in loginResult are not read here. The profile call depends
                    // only on the stored country and the CallingFromGoogle marker.
                    userNameViewModel.getProfile(
                        baseSharedPreferences.getUserCountry(),
                        callingFrom = CallingFrom.CallingFromGoogle,
                    )
                }
            },
        ).invoke(context as Activity, googleCredential)
        // Logged once per invocation, after the helper's invoke call has returned.
        userNameViewModel.hitAnalyticsEvent(
            "authentication",
            "google_button_tapped",
        )
    }
}
