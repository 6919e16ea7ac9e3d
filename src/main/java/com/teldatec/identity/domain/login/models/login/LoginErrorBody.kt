/*
 * Holds an error's status, code, message and detail as strings, each with a default.
 */
package com.teldatec.identity.domain.login.models.login

data class LoginErrorBody(
    val statusCode: String = "",
    val errorCode: String = "",
    val message: String = "",
    val detail: String = "",
)
