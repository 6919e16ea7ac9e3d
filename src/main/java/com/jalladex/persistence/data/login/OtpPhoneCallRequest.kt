/*
 * Immutable OTP phone-call request fields, each nullable and null unless the caller sets it.
 */
package com.jalladex.persistence.data.login

data class OtpPhoneCallRequest(
    val requestType: String? = null,
    val email: String? = null,
    val action: String? = null,
    val phone: String? = null,
    val uuid: String? = null,
    val locale: String? = null
)
