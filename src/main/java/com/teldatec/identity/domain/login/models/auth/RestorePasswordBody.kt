/*
 * Wraps a single required password value, the only field here.
 */
package com.teldatec.identity.domain.login.models.auth

data class RestorePasswordBody(
    val password: String
)
