/*
 * Reacts to each state of a set-address-in-cart call. Success posts a plain success result. A 400
 * reply is parsed for an error code that either goes to a dedicated error stream or becomes a
 * generic error. Any other failure restarts the call through viewModel.setAddressInCart with one
 * fewer retry. The collector keeps every request argument so that it can replay the same call
 * unchanged.
 */
package com.cysanex.base.feature.address.viewmodel

import app.delivery.state.ViewState
import com.jalladex.persistence.data.deliveryslots.ReserveDeliverySlotResponse
import com.cysanex.base.viewmodel.UiResult
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

class SetAddressInCartCollector(
    private val viewModel: AddressViewModel,
    private val retryCount: Int,
    private val storeId: String,
    private val languageCode: String,
    private val addressId: String,
    private val cartId: String,
    private val isNewCartService: Boolean,
    private val paymentArchitectureVersion: String,
    private val sustainabilityConsent: String,
    private val shipmentId: String?,
    private val isCartBundlingFeatureSupported: Boolean
) : FlowCollector<ViewState<ReserveDeliverySlotResponse>> {
    override suspend fun emit(value: ViewState<ReserveDeliverySlotResponse>) {
        when (value) {
            is ViewState.Loading -> {
            }

            is ViewState.RenderSuccess<ReserveDeliverySlotResponse> -> {
                // Posts true rather than the response body, so observers learn only that the
                // address was set.
                viewModel.setAddressInCartLiveData.n(UiResult.MessageSuccess(true))
            }

            is ViewState.RenderFailure<ReserveDeliverySlotResponse> -> {
                // A 400 ends here with no retry; every other failure code falls through to the
                // retry branch below.
                if (value.errorEntity.code == HttpURLConnection.HTTP_BAD_REQUEST) {
                    val errorResponse =
                        viewModel.getErrorResponse(
                            message = value.errorEntity.message,
                            kClass = ReserveDeliverySlotResponse::class.java
                        )
                    // Only the first error in the parsed body is checked; a missing body or empty
                    // error list leaves the code empty.
                    val error = errorResponse?.errors?.firstOrNull()
                    val errorCode = error?.errorCode.orEmpty()

                    // Check if the error code is one of the specific cases
                    if (AddressViewModel.SET_ADDRESS_ERROR_LIST.contains(errorCode)) {
                        // Codes on SET_ADDRESS_ERROR_LIST go to their own stream so the screen can
                        // handle them separately from the generic error result.
                        viewModel._setAddressErrorLiveData.n(error?.errorCode)
                    } else {
                        viewModel.setAddressInCartLiveData.n(
                            UiResult.MessageError(errorEntity = value.errorEntity)
                        )
                    }
                } else {
                    // Each retry passes retryCount - 1, so a collector built with 0 posts the
                    // error instead of calling again.
                    if (retryCount > 0) {
                        viewModel.setAddressInCart(
                            storeId,
                            languageCode,
                            addressId,
                            cartId,
                            isNewCartService,
                            paymentArchitectureVersion,
                            retryCount - 1,
                            sustainabilityConsent,
                            shipmentId,
                            isCartBundlingFeatureSupported
                        )
                    } else {
                        viewModel.setAddressInCartLiveData.n(
                            UiResult.MessageError(errorEntity = value.errorEntity)
                        )
                    }
                }
            }
        }
    }

}
