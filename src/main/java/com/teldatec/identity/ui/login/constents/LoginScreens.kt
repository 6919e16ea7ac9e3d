/*
 * Route patterns for the login flow's navigation screens, with brace placeholders marking the
 * slots to fill with values.
 */
package com.teldatec.identity.ui.login.constents

sealed class LoginScreens(val name: String) {
    companion object {
        const val keyEmailId = "{emailId}"
        const val keyUrl = "{url}"
        const val keyPageTitle = "{title}"
        const val keyOTPMode = "{mode}"
    }

    /**
     * Email and OTP mode are both path segments in this route, in that order.
     */
    data object PasswordAndOtpScreen : LoginScreens("password_and_otp_screen/$keyEmailId/$keyOTPMode")
    data object Registration : LoginScreens("registration?emailId=$keyEmailId")
    data object UserNameScreen : LoginScreens("user_name_screen")
    data object RegistrationWebView : LoginScreens("web_view/$keyUrl/$keyPageTitle")
}
