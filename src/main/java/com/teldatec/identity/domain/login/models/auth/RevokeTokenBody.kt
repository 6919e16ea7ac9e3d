/*
 * Carries one token and a login type that defaults to "normal".
 */
package com.teldatec.identity.domain.login.models.auth

data class RevokeTokenBody(
    val token: String,
    val loginType: String = "normal"
)
