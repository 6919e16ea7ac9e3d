/*
 * Composable content for the user-name screen's bottom sheet. It reads the selected sheet type and
 * subtype from shared mutable state, which other actions set, and draws LoginBottomSheet with
 * them. The sheet's reset-password and close taps are wired through action objects that also use
 * the view model, so reading state and resetting it stay on the view model.
 */
package com.teldatec.identity.ui.login.username

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes
import com.teldatec.identity.ui.login.password.LoginBottomSheet

internal class UserNameBottomSheetContent(
    private val bottomSheetTypeDelegate : MutableState<BottomSheetTypes?>,
    private val bottomSheetSubTypeDelegate : MutableState<BottomSheetSubTypes?>,
    private val navigateResetPasswordScreen : (String, String) -> Unit,
    private val userNameViewModel: UserNameViewModel,
    private val closeSheet : () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The sheet is only drawn once a sheet type has been selected.
        val bottomSheetType = bottomSheetTypeDelegate.value
        if (bottomSheetType != null) {
            // The subtype may be null and is passed on as it is; the reset action reads the user
            // name and find-user result only when tapped, so it uses the values current at that
            // moment.
            LoginBottomSheet(
                bottomSheetTypes = bottomSheetType,
                bottomSheetSubTypes = bottomSheetSubTypeDelegate.value,
                navigateToResetScreen = UserNameResetPasswordAction(navigateResetPasswordScreen, userNameViewModel),
                closeSheetListener = UserNameCloseSheetAction(closeSheet, userNameViewModel)
            )
        }
    }
}
