/*
 * Applies each state of an edit-address call to AddressViewModel: loading drives the loader,
 * success clears cached data and publishes the response, and failure marks the UI state as failed.
 */
package com.cysanex.base.feature.address.viewmodel

import app.delivery.state.ViewState
import com.jalladex.persistence.data.address.EditAddressResponse
import com.cysanex.base.viewmodel.UiResult
import kotlinx.coroutines.flow.FlowCollector

class UpdateAddressCollector(
    private val viewModel: AddressViewModel
) : FlowCollector<ViewState<EditAddressResponse>> {
    override suspend fun emit(value: ViewState<EditAddressResponse>) {
        when (value) {
            is ViewState.Loading -> {
                viewModel.loaderEvent.n(value.isLoading)
            }

            is ViewState.RenderSuccess<EditAddressResponse> -> {
                // The cache is cleared before the success result is posted.
                viewModel.clearCachedDataList()
                viewModel.editAddressesLiveData.n(
                    UiResult.MessageSuccess(value.output)
                )
                viewModel.forceDisableSaveButton.value = false
            }

            is ViewState.RenderFailure<EditAddressResponse> -> {
                // Both outcomes re-enable the save button; Loading leaves it untouched.
                viewModel.forceDisableSaveButton.value = false
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    isAddressSuccess = false,
                    isAddressFailure = true
                )
            }
        }
        // Runs after every state, Loading included, so the add-new-address flag is reset even
        // while the call is still pending.
        viewModel.setUserAddNewAddress(false)
    }

}
