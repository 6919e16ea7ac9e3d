/*
 * Wraps a LoginErrorBody under meta and serves as the error type E of both ApiState classes.
 */
package com.teldatec.identity.domain.login.models.login

data class LoginErrorResponse(
    val meta: LoginErrorBody
)
