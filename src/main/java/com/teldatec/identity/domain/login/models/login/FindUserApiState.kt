/*
 * Request state for a customer lookup, using the same LoginErrorResponse error type as
 * Auth0ApiState.
 */
package com.teldatec.identity.domain.login.models.login

import com.teldatec.identity.domain.login.models.user.FindCustomerModel

data class FindUserApiState(
    override val isLoading: Boolean =  false,
    override val errorMessages: LoginErrorResponse? = null,
    override val successResponse: FindCustomerModel? = null
) : ApiState<FindCustomerModel, LoginErrorResponse>
