/*
 * Carries a username and password pair, both required and non-null.
 */
package com.teldatec.identity.domain.login.models.auth

data class LoginAuth0Body(
    val username: String,
    val password: String
)
