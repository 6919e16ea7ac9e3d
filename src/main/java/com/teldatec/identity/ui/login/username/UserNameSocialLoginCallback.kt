/*
 * Receives the result of a social login. On error it logs a Facebook failure analytics event,
 * choosing the no-email variant from the error code. It then opens an error sheet through
 * UserNameProcessingErrorSheetAction, built from the scope, sheet state and type holders given to
 * this callback. On success it asks the view model to load the profile.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.domain.login.models.login.CallingFrom
import com.teldatec.identity.domain.login.models.login.ISocialLoginState
import com.teldatec.identity.ui.login.constents.ApiErrorCodes
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes

import kotlinx.coroutines.CoroutineScope

import com.auth0.android.result.Credentials

@OptIn(ExperimentalMaterialApi::class)
class UserNameSocialLoginCallback(
    private val userNameViewModel : UserNameViewModel,
    private val baseSharedPreferences : BaseSharedPreferences,
    private val scope : CoroutineScope,
    private val scaffoldState: ModalBottomSheetState,
    private val bottomSheetTypeDelegate : MutableState<BottomSheetTypes?>,
    private val bottomSheetSubTypeDelegate : MutableState<BottomSheetSubTypes?>
) : ISocialLoginState<Credentials, Pair<String, String>> {
    override fun error(error: Pair<String, String>?) {
        // The first item of the error pair is compared with the enum constant's name; a null error
        // counts as a general social failure.
        if (error?.first == ApiErrorCodes.SocialLoginFBNoEmail.name){
            userNameViewModel.hitAnalyticsEvent("facebook_authentication", "facebook_authentication_failed_no_email")
        }else{
            userNameViewModel.hitAnalyticsEvent("facebook_authentication", "facebook_authentication_failed_social")
        }
        // A null error becomes a pair of two empty strings before it reaches
        // showBottomSheetWithErrorCode.
        showBottomSheetWithErrorCode(
            errorBody = error ?: Pair("", ""),
            openSheet = UserNameProcessingErrorSheetAction(
                scope = scope,
                scaffoldState = scaffoldState,
                bottomSheetTypeDelegate = bottomSheetTypeDelegate,
                bottomSheetSubTypeDelegate = bottomSheetSubTypeDelegate
            ),
        )
    }
    override fun success(response: Credentials?) {
        // The profile load uses the country saved in shared preferences and marks the call as
        // coming from Facebook.
        userNameViewModel.getProfile(
            userCountry = baseSharedPreferences.userCountry,
            callingFrom = CallingFrom.CallingFromFacebook
        )
    }
}
