/*
 * Turns each state of an add-address request into view model updates. Loading goes to
 * addLoaderEvent. Success publishes the result and clears the add flow. Failure updates _uiState.
 * Both outcomes set forceDisableSaveButton back to false.
 */
package com.cysanex.base.feature.address.viewmodel

import com.jalladex.persistence.data.address.AddAddressResponse
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.viewmodel.UiResult
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

class AddAddressCollector(
    private val viewModel: AddressViewModel
) : FlowCollector<ViewState<AddAddressResponse>> {
    override suspend fun emit(value: ViewState<AddAddressResponse>) {
        when (value) {
            is ViewState.Loading -> viewModel.addLoaderEvent.setValue(value.loading)

            is ViewState.RenderSuccess -> {
                viewModel.addAddressesLiveData.setValue(
                    UiResult.MessageSuccess(
                        value.output
                    )
                )
                // Passes the response to AddressController listeners so they learn that an address
                // was added.
                AddressController.addAddressEvent.onNext(value.output)
                viewModel.setUserAddNewAddress(false)
                viewModel.clearCachedDataList()
                viewModel.resetValueAfterAddressAction()
                viewModel.forceDisableSaveButton.value = false
            }

            is ViewState.RenderFailure -> {
                viewModel.forceDisableSaveButton.value = false
                // 409 Conflict
                if (value.errorEntity.code == 409) {
                    // A 409 reply marks the address as a duplicate instead of a general error, and
                    // copy keeps every other field of the current state.
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isLoading = false,
                        addressAlreadyExists = true,
                        error = false
                    )
                } else {
                    // Any other failure code, including a missing one, sets the general error flag
                    // and clears the duplicate flag.
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isLoading = false,
                        addressAlreadyExists = false,
                        error = true
                    )
                }

            }
        }
    }
}
