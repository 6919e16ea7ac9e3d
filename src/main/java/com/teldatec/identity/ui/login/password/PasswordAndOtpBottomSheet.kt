/*
 * Shows one login bottom sheet chosen by a type and an optional subtype. The type picks the error,
 * info or warning layout. The subtype picks which string resources fill that layout's title,
 * message and button. Each branch wraps its content in BottomSheetBackground and passes it a
 * lambda that calls closeSheetListener. The error and warning buttons close the sheet, while the
 * info button either closes it or navigates to the reset screen, depending on the subtype.
 */
package com.teldatec.identity.ui.login.password

import androidx.compose.runtime.Composable
import app.impression.composeStringResource
import com.jalladex.carrefouruae.landeria.R as LanderiaR
import com.teldatec.identity.R
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import com.teldatec.identity.ui.login.constents.BottomSheetTypes
import bottomsheet.BottomSheetBackground

/**
 * With the defaults, callers can leave out the subtype and the navigation callback. A null subtype
 * falls through to the final else texts of each branch.
 */
@Composable
internal fun LoginBottomSheet(
    bottomSheetTypes: BottomSheetTypes,
    bottomSheetSubTypes: BottomSheetSubTypes? = null,
    navigateToResetScreen: (() -> Unit)? = null,
    closeSheetListener: () -> Unit
) {
    // This when has no else branch, so any BottomSheetTypes value other than these three renders
    // nothing at all.
    when {
        bottomSheetTypes == BottomSheetTypes.ErrorBottomSheet -> {
            BottomSheetBackground(
                {
                    // Both strings start empty, but one of the three branches below always
                    // overwrites them before LoginErrorBottomSheetUI reads them.
                    var bottomSheetSubTitle = ""
                    var bottomSheetMsg = ""
                    if (bottomSheetSubTypes == BottomSheetSubTypes.ErrorDetailNoLongerValid) {
                        bottomSheetSubTitle = composeStringResource(id = R.string.txt_detail_not_valid)
                        bottomSheetMsg = composeStringResource(id = R.string.txt_biometric_detail_not_valid)
                    } else if (bottomSheetSubTypes == BottomSheetSubTypes.ErrorSocialLogin) {
                        bottomSheetSubTitle = composeStringResource(id = R.string.txt_error_logging_in)
                        bottomSheetMsg = composeStringResource(id = R.string.txt_issue_with_social_login)

                    } else {
                        // Any subtype other than the two above, including null, gets the
                        // tech-issue title with the unable-to-send-OTP message.
                        bottomSheetSubTitle = composeStringResource(id = R.string.txt_facing_tech_issue)
                        bottomSheetMsg = composeStringResource(id = R.string.error_txt_unable_send_otp)
                    }
                    // Only the title and message change between error subtypes. The got-it label,
                    // the illustration and the warning-hex icon are the same for all of them.
                    LoginErrorBottomSheetUI(
                        closeSheetListener,
                        bottomSheetSubTitle,
                        bottomSheetMsg,
                        composeStringResource(R.string.btn_title_got_it),
                        imageResId = R.drawable.fendetra_subscribe_to_share_error,
                        bottomSheetTypeIconId = LanderiaR.drawable.ic_warning_hex
                    )
                },
                "",
                { closeSheetListener() }
            )
        }
        // Unlike the error and warning branches, these strings are resolved before
        // BottomSheetBackground is called rather than inside its content lambda.
        bottomSheetTypes == BottomSheetTypes.InfoBottomSheet -> {
            var infoSubTitle = ""
            var infoMessage = ""
            var infoButtonTitle = ""
            // The reset-password and auth-migration subtypes share the same title and button label
            // and differ only in their message text.
            if (bottomSheetSubTypes == BottomSheetSubTypes.InfoResetPasswordBottomSheet) {
                infoSubTitle = composeStringResource(id = R.string.txt_reset_password)
                infoMessage = composeStringResource(id = R.string.txt_reset_password_description)
                infoButtonTitle = composeStringResource(id = R.string.txt_reset_password_button)
            } else if (bottomSheetSubTypes == BottomSheetSubTypes.InfoAuthUserMigrationBottomSheet) {
                infoSubTitle = composeStringResource(id = R.string.txt_reset_password)
                infoMessage =
                    composeStringResource(id = R.string.txt_auth_migration_reset_password_description)
                infoButtonTitle = composeStringResource(id = R.string.txt_reset_password_button)
            } else if (bottomSheetSubTypes == BottomSheetSubTypes.InfoVerifyAccountOTPBottomSheet) {
                infoSubTitle = composeStringResource(id = R.string.txt_one_time_pass)
                infoMessage = composeStringResource(id = R.string.txt_otp_info_description)
                infoButtonTitle = composeStringResource(id = R.string.btn_title_got_it)
            } else {
                infoSubTitle = composeStringResource(id = R.string.txt_one_time_pass)
                infoMessage = composeStringResource(id = R.string.txt_otp_info_description)
                infoButtonTitle = composeStringResource(id = R.string.btn_title_got_it)
            }
            BottomSheetBackground(
                {
                    // Besides the resolved strings, the raw subtype is also passed to
                    // LoginInfoBottomSheet.
                    LoginInfoBottomSheet(
                        {
                            // Only InfoVerifyAccountOTPBottomSheet closes the sheet on tap. Every
                            // other subtype, including null, calls navigateToResetScreen, and if
                            // that callback is null the tap does nothing.
                            when (bottomSheetSubTypes) {
                                BottomSheetSubTypes.InfoVerifyAccountOTPBottomSheet -> {
                                    closeSheetListener()
                                }
                                else -> {
                                    navigateToResetScreen?.let { it() }
                                }
                            }
                        },
                        infoSubTitle, infoMessage, bottomSheetSubTypes,
                        infoButtonTitle,
                        imageResId = R.drawable.ic_maximum_attempt_illustration,
                        bottomSheetTypeIconId = LanderiaR.drawable.ic_blue_cayn_info
                    )
                },
                "",
                { closeSheetListener() }
            )
        }
        bottomSheetTypes == BottomSheetTypes.WarningBottomSheet -> {
            BottomSheetBackground(
                {
                    var warningSubTitle = ""
                    var warningMessage = ""
                    // otpRemaining stays empty unless the subtype is WarningTempBlocked. In that
                    // case it holds the will-send-instructions text and is passed as a further
                    // text argument.
                    var otpRemaining = ""
                    if (bottomSheetSubTypes == BottomSheetSubTypes.WarningMaximumAttempt) {
                        warningSubTitle =
                            composeStringResource(id = R.string.txt_maximum_attempt_reached)
                        warningMessage =
                            composeStringResource(id = R.string.warning_txt_maximum_attampt_of_otp)
                    } else if (bottomSheetSubTypes == BottomSheetSubTypes.WarningTempBlocked) {
                        warningSubTitle =
                            composeStringResource(id = R.string.txt_account_temp_blocked)
                        warningMessage =
                            composeStringResource(id = R.string.warning_txt_account_temp_blocked)
                        otpRemaining =
                            composeStringResource(id = R.string.warning_txt_will_send_you_instruction)
                    } else if (bottomSheetSubTypes == BottomSheetSubTypes.WarningNeedEmailAccess) {
                        warningSubTitle =
                            composeStringResource(id = R.string.txt_need_email_access)
                        warningMessage =
                            composeStringResource(id = R.string.update_email_access_setting)
                    } else {
                        warningSubTitle =
                            composeStringResource(id = R.string.txt_maximum_attempt_reached)
                        warningMessage =
                            composeStringResource(id = R.string.warning_txt_maximum_attampt_of_otp)
                    }
                    // Here the arguments are all positional, unlike the named image and icon ids
                    // in the other branches. Their order must therefore match
                    // LoginWarningBottomSheetUI's parameter list exactly, with the texts first and
                    // the illustration and icon ids last.
                    LoginWarningBottomSheetUI(
                        closeSheetListener,
                        warningSubTitle,
                        warningMessage,
                        composeStringResource(R.string.btn_title_got_it),
                        otpRemaining,
                        R.drawable.ic_maximum_attempt_illustration,
                        LanderiaR.drawable.ic_warning
                    )
                },
                "",
                { closeSheetListener() }
            )
        }
    }
}
