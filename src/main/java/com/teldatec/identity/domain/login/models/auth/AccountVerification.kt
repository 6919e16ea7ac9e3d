/*
 * Holds an email and a phone number, both optional and null by default.
 */
package com.teldatec.identity.domain.login.models.auth

data class AccountVerification(
    val email: String? = null,
    val phoneNumber: String? = null
)
