/*
 * Shared constants for login and registration: flow names, Y/N policy consent values, link and OTP
 * delivery modes, server error names, HTTP statuses and sign-in settings.
 */
package com.teldatec.identity.data

import android.view.View

object LoginConstants {

    const val LOGIN = "login"
    const val REGISTRATION = "registration"
    const val GONE = View.GONE
    const val VISIBLE = View.VISIBLE
    const val POLICY_ACCEPT = "Y"
    const val POLICY_REJECT = "N"
    const val MODE_RESET_LINK = "reset_link"
    const val MODE_LINK = "link"
    const val MODE_SMS_OTP = "otp"
    const val MODE_VOICE_OTP = "voice"
    const val accessToken = "access_token"
    const val InvalidOtpError = "InvalidOtpError"

    const val OtpAlreadyUsedError = "OtpAlreadyUsedError"
    const val OtpExpiredError = "OtpExpiredError"
    const val OtpVerificationLimitExceededError = "OtpVerificationLimitExceededError"
    /**
     * These are HTTP status codes: 409 Conflict and 429 Too Many Requests.
     */
    const val CustomerPhoneConflictError = 409
    const val ExceedOTPAttempts = 429
    const val googleConnection = "google-oauth2"
    const val userCancelGoogleLogin = "a0.authentication_canceled"
    /**
     * These are space-separated OpenID Connect scopes, and offline_access asks for a refresh
     * token.
     */
    const val auth0Scope = "openid profile email offline_access"
    const val fields = "fields"
}
