/*
 * Typed wrapper for OTP mode strings; "otp" is the only one.
 */
package com.teldatec.identity.ui.login.constents

sealed class OtpModes(val mode: String) {
    data object OTP : OtpModes("otp")
}
