/*
 * Sends four OTP-related requests through OtpService and reports each outcome through callbacks
 * supplied by the caller. Every method wraps its service call in retryCall, collects the resulting
 * flow of RenderState values and routes each state to onLoading, onError or onSuccess. No state is
 * shared beyond the injected service, and each method suspends until its flow finishes.
 */
package com.teldatec.identity.data.repository.login.otp

import app.delivery.state.ViewState as RenderState
import app.delivery.state.retryCall
import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.jalladex.persistence.data.login.OtpPhoneCallRequest
import com.jalladex.persistence.data.login.OtpVerifyResponse
import com.jalladex.persistence.data.login.VerifyOTPBody
import com.cysanex.base.model.error.ErrorEntity
import javax.inject.Inject

class OtpRepository @Inject constructor(
    private val apiService: OtpService
) : IOtpRepository {

    /**
     * onLoading receives whatever Boolean each Loading state carries, so it can fire more than
     * once per call.
     */
    override suspend fun forgotPassword(
        body: CustomerForgotPassword,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ForgotPasswordResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {
        retryCall {
            apiService.forgotPassword(body)
        }.collect {
            // If a RenderSuccess has null output.data, none of the callbacks is invoked, so the
            // caller hears nothing for that state.
            when (it) {
                is RenderState.Loading -> onLoading(it.loading)
                is RenderState.RenderFailure -> onError(it.errorEntity)
                is RenderState.RenderSuccess -> it.output.data?.let { data -> onSuccess(data) }
            }
        }
    }

    /**
     * Uses the same state-to-callback mapping as forgotPassword, but takes an OtpPhoneCallRequest
     * body; success still yields a ForgotPasswordResponse.
     */
    override suspend fun otpPhoneCallRequest(
        body: OtpPhoneCallRequest,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ForgotPasswordResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {
        retryCall {
            apiService.otpPhoneCallRequest(body)
        }.collect {
            when (it) {
                is RenderState.Loading -> onLoading(it.loading)
                is RenderState.RenderFailure -> onError(it.errorEntity)
                is RenderState.RenderSuccess -> it.output.data?.let { data -> onSuccess(data) }
            }
        }
    }

    /**
     * Passes uuid together with the body to apiService.verifyOTP; success yields an
     * OtpVerifyResponse.
     */
    override suspend fun verifyOTP(
        uuid: String,
        body: VerifyOTPBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (OtpVerifyResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {
        retryCall {
            apiService.verifyOTP(uuid, body)
        }.collect {
            when (it) {
                is RenderState.Loading -> onLoading(it.loading)
                is RenderState.RenderFailure -> onError(it.errorEntity)
                is RenderState.RenderSuccess -> it.output.data?.let { data -> onSuccess(data) }
            }
        }
    }

    /**
     * Takes the same body and result types as otpPhoneCallRequest and differs only in which
     * service method it calls.
     */
    override suspend fun whatAppOTPRequest(
        body: OtpPhoneCallRequest,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ForgotPasswordResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {
        retryCall {
            apiService.whatAppOTPRequest(body)
        }.collect {
            when (it) {
                is RenderState.Loading -> onLoading(it.loading)
                is RenderState.RenderFailure -> onError(it.errorEntity)
                is RenderState.RenderSuccess -> it.output.data?.let { data -> onSuccess(data) }
            }
        }
    }
}
