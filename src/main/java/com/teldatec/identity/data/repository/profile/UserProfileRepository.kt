/*
 * Wraps remote user-profile calls so that each one runs inside retryCall, and the stream of
 * ViewState values it returns is passed to the caller's onLoading, onError and onSuccess callbacks
 * as each value arrives. A Boolean flag sends user checks and profile updates to serviceV3 when
 * true and to serviceV2 when false. Profile reads and phone-number changes always go to
 * apiServiceV1. For the V2/V3 paths, a success payload may be wrapped in either BaseResponse or
 * MatrixBaseResponse, so its data is unwrapped by safe casts. Each method suspends while its
 * result is being collected.
 */
package com.teldatec.identity.data.repository.profile

import app.delivery.state.ViewState
import app.delivery.state.retryCall
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.user.UserPhoneResponse
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.profile.NewProfile
import com.teldatec.identity.data.models.profile.ProfileData
import com.teldatec.identity.data.models.profile.ProfileNumberRequest
import com.teldatec.identity.data.models.profile.UserProfileUpdateResponse
import com.teldatec.identity.domain.login.models.user.FindUsers
import javax.inject.Inject

/**
 * The three service versions are injected and kept as read-only fields, so calls share no mutable
 * state and may run in any order.
 */
class UserProfileRepository @Inject constructor(
    private val apiServiceV1: UserProfileService,
    private val serviceV2: UserProfileServiceV2,
    private val serviceV3: UserProfileServiceV3
) : IUserProfileRepository {

    override suspend fun checkUser(
        isCountrySupportRegistrationPhoneConflict: Boolean,
        phoneNumber: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess:  (response: FindUsers?) -> Unit,
        onError: (errorEntity: ErrorEntity) -> Unit)
    {
        // Both branches sit inside one retryCall, and the flag is read only when the block runs.
        val result=
            retryCall {
                if(isCountrySupportRegistrationPhoneConflict)
                {
                    serviceV3.checkUser(phone = phoneNumber)
                }
                else
                {
                    serviceV2.checkUser(phone = phoneNumber)
                }

            }
        // Loading carries its own Boolean, so onLoading can be called with true and later false
        // around the failure or success state.
        result.collect { viewState ->

            when (viewState) {
                is ViewState.Loading -> {

                    onLoading(viewState.loading)
                }
                is ViewState.RenderFailure -> {

                    onError(viewState.errorEntity)

                }
                is ViewState.RenderSuccess -> {

                    // BaseResponse is checked first, and any other output is tried as
                    // MatrixBaseResponse. If the output is neither wrapper, or its data is not a
                    // FindUsers, the result is null. For example, a MatrixBaseResponse whose data
                    // is a String yields null.
                    val response: FindUsers? =
                        when(viewState.output)
                        {
                          is BaseResponse<*> ->{
                              ( viewState.output as? BaseResponse<*> )?.data as? FindUsers
                          }
                          else -> {
                              ( viewState.output as? MatrixBaseResponse<*> )?.data as? FindUsers
                          }

                        }

                    // A null response is still delivered here, so onSuccess must treat null as a
                    // possible value.
                    onSuccess(response)
                }
            }
        }
    }

    override suspend fun getProfile(
        storeId: String,
        language: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (response: ProfileData) -> Unit,
        onError: (errorEntity: ErrorEntity) -> Unit
    ) {

        val result =
            retryCall {
                apiServiceV1.getProfile(
                    storeId = storeId,
                    language = language
                )
            }

        result.collect { viewState ->
            when (viewState) {
                is ViewState.Loading -> {

                    onLoading(viewState.loading)
                }
                is ViewState.RenderFailure -> {

                    onError(viewState.errorEntity)
                }
                is ViewState.RenderSuccess -> {

                    // The data is passed on without unwrapping by cast, because this V1 call's
                    // output type already exposes ProfileData.
                    onSuccess(viewState.output.data)
                }
            }
        }
    }

    override suspend fun updateProfile (
        isCountrySupportRegistrationPhoneConflict: Boolean,
        profile:NewProfile,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess : (response: UserProfileUpdateResponse) -> Unit ,
        onError: (errorEntity: ErrorEntity) -> Unit
    ) {
        val result =
            retryCall {
                if(isCountrySupportRegistrationPhoneConflict)
                {
                    serviceV3.updateProfile(profile = profile)
                }
                else
                {
                    serviceV2.updateProfile(profile = profile)
                }

            }

        result.collect { viewState ->
            when (viewState) {
                is ViewState.Loading -> {

                    onLoading(viewState.loading)
                }
                is ViewState.RenderFailure -> {
                    onError(viewState.errorEntity)
                }
                is ViewState.RenderSuccess -> {

                    // This uses the same two-wrapper unwrapping as checkUser, but the cast target
                    // is UserProfileUpdateResponse.
                    val response: UserProfileUpdateResponse? =
                        when(viewState.output)
                        {
                            is BaseResponse<*> ->{
                                ( viewState.output as? BaseResponse<*> )?.data as? UserProfileUpdateResponse
                            }
                            else -> {
                                ( viewState.output as? MatrixBaseResponse<*> )?.data as? UserProfileUpdateResponse
                            }

                        }
                    // Unlike checkUser, a null result triggers no callback, so for that state the
                    // caller receives neither onSuccess nor onError.
                    response?.let { onSuccess(it) }
                }
            }
        }
    }

    override suspend fun updateUserPhoneNumber (
        storeId: String,
        language: String,
        request : ProfileNumberRequest,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess : (response: UserPhoneResponse) -> Unit ,
        onError: (errorEntity: ErrorEntity) -> Unit
    ) {
        val result =
            retryCall {
                apiServiceV1.updateUserPhoneNumber(storeId = storeId,
                    language= language,
                    request = request)

            }

        result.collect { viewState ->
            when (viewState) {
                is ViewState.Loading -> {

                    onLoading(viewState.loading)
                }
                is ViewState.RenderFailure -> {
                    onError(viewState.errorEntity)
                }
                is ViewState.RenderSuccess -> {

                   // A null data field is dropped in the same way, and onSuccess runs only when a
                   // UserPhoneResponse is present.
                   viewState.output.data?.let { onSuccess(it)  }
                }
            }
        }
    }
}
