package otp

/** Why the OTP screen was opened; passed to it as its "openIntent" argument. */
object OpenIntentType {
    @JvmStatic fun getLoginOtp() = "login_otp"
    @JvmStatic fun getPasswordOtp() = "password_otp"
    @JvmStatic fun getAccountVerification() = "account_verification"
    @JvmStatic fun getPhoneVerification() = "phone_verification"
    @JvmStatic fun getHomePhoneVerification() = "home_phone_verification"
}
