/*
 * Request state for a call that yields a UserAuth0, with LoginErrorResponse as its error type.
 */
package com.teldatec.identity.domain.login.models.login

import com.teldatec.identity.domain.login.models.auth.UserAuth0

data class Auth0ApiState (
    override val isLoading: Boolean =  false,
    override val errorMessages: LoginErrorResponse? = null,
    override val successResponse: UserAuth0? = null,
    val callingFrom: CallingFrom = CallingFrom.CallingFromPassword
): ApiState<UserAuth0, LoginErrorResponse>
