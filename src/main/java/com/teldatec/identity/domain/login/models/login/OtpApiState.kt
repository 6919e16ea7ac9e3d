/*
 * Immutable request snapshot that implements ApiState for forgot-password responses and login
 * errors.
 */
package com.teldatec.identity.domain.login.models.login

import com.jalladex.persistence.data.login.ForgotPasswordResponse

/**
 * Defaults describe the idle state: not loading, no error, no response.
 */
data class OtpApiState(
    override val isLoading: Boolean = false,
    override val errorMessages: LoginErrorResponse? = null,
    override val successResponse: ForgotPasswordResponse?=null
):ApiState<ForgotPasswordResponse,LoginErrorResponse>
