package app.password

import password.PasswordConstants

/** The openIntent the phone verification sheet gives its OTP screen. */
object OtpIntentHelper {
    @JvmStatic
    fun getOpenIntent(): String = PasswordConstants.phoneUpdateIntent
}
