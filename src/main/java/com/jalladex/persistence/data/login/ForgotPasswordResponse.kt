/*
 * Mutable forgot-password reply fields; retryInterval defaults to 0 and the rest to null.
 */
package com.jalladex.persistence.data.login

data class ForgotPasswordResponse(
    var uuid: String? = null,
    var retryInterval: Int = 0,
    var maskedEmail: String? = null,
    var maskedPhoneNumber: String? = null
)
