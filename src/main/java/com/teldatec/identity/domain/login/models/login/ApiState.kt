/*
 * Shared shape for request state: a loading flag, an optional error and an optional result.
 */
package com.teldatec.identity.domain.login.models.login

interface ApiState<T, E> {
    val isLoading: Boolean
    val errorMessages: E?
    val successResponse: T?
}
