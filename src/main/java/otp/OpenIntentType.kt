package otp

/**
 * Why the OTP screen was opened; passed to it as its "openIntent" argument. The OTP screen and the
 * revamped login read the same values under the names they use (getLoginIntent, loginScreen).
 */
object OpenIntentType {
    @JvmStatic fun getLoginOtp() = "login_otp"
    @JvmStatic fun getPasswordOtp() = "password_otp"
    @JvmStatic fun getAccountVerification() = "account_verification"
    @JvmStatic fun getPhoneVerification() = "phone_verification"
    @JvmStatic fun getHomePhoneVerification() = "home_phone_verification"
    @JvmStatic fun getRegistrationIntent() = "registration_otp"
    @JvmStatic fun getLoginIntent() = getLoginOtp()
    @JvmField val loginScreen = getLoginOtp()
}
