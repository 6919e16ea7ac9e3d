/*
 * Carries a refresh token, with the login type defaulting to "normal".
 */
package com.teldatec.identity.domain.login.models.auth

data class RefreshAuth0TokenBody(
    val refreshToken: String,
    val loginType: String = "normal"
)
