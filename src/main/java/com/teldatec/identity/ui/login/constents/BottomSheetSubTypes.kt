/*
 * Names each bottom sheet variant by a string equal to its object identifier. The Info, Error and
 * Warning prefixes line up with the three BottomSheetTypes kinds, but nothing in the code links a
 * subtype to its type, so the prefix is the only tie.
 */
package com.teldatec.identity.ui.login.constents

sealed class BottomSheetSubTypes(val name: String) {
    /**
     * Each name repeats the object identifier exactly, unlike ApiErrorCodes, where the two can
     * differ.
     */
    data object InfoResetPasswordBottomSheet : BottomSheetSubTypes("InfoResetPasswordBottomSheet")
    data object InfoAuthUserMigrationBottomSheet :
        BottomSheetSubTypes("InfoAuthUserMigrationBottomSheet")

    data object InfoVerifyAccountOTPBottomSheet :
        BottomSheetSubTypes("InfoVerifyAccountOTPBottomSheet")

    data object ErrorDetailNoLongerValid: BottomSheetSubTypes("ErrorDetailNoLongerValid")
    data object ErrorTechnicalIssue: BottomSheetSubTypes("ErrorTechnicalIssue")
    data object ErrorSocialLogin: BottomSheetSubTypes("ErrorSocialLogin")

    data object WarningNeedEmailAccess: BottomSheetSubTypes("WarningNeedEmailAccess")
    data object WarningMaximumAttempt: BottomSheetSubTypes("WarningMaximumAttempt")
    data object WarningTempBlocked: BottomSheetSubTypes("WarningTempBlocked")
}
