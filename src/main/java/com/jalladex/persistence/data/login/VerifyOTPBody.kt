/*
 * Request body carrying the one-time code sent for verification.
 */
package com.jalladex.persistence.data.login

data class VerifyOTPBody(
    val code: String
)
