/*
 * Immutable holder of forgot-password request fields, each nullable and null by default, so a
 * caller sets only the ones it needs.
 */
package com.jalladex.persistence.data.login

data class CustomerForgotPassword(
    val mode: String? = null,
    val email: String? = null,
    val action: String? = null,
    val phone: String? = null,
    val username: String? = null,
    val emailAddress: String? = null,
    val phoneNumber: String? = null,
    val countryCode: String? = null
)
