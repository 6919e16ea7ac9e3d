/*
 * Typed constant for the email login verification action string.
 */
package com.teldatec.identity.ui.login.constents

sealed class OtpActions(val action: String) {
    data object EmailVerification : OtpActions("EMAIL_LOGIN_VERIFICATION")
}
