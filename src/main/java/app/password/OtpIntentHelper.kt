package app.password

import otp.OpenIntentType

/**
 * The openIntent the phone verification sheet gives its OTP screen: phone verification, so a
 * verified phone update is reported with its uuid (otpPhoneUpdateVerificationEvent), which the
 * sheet's callers observe.
 */
object OtpIntentHelper {
    @JvmStatic
    fun getOpenIntent(): String = OpenIntentType.getPhoneVerification()
}
