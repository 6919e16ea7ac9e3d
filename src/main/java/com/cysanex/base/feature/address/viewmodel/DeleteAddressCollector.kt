/*
 * Applies the states of a delete-address request. Loading drives loaderEvent. Success announces
 * the removal, posts the result and refetches the list. Failure posts an error result.
 */
package com.cysanex.base.feature.address.viewmodel

import com.jalladex.persistence.data.address.DeleteAddressResponse
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.viewmodel.UiResult
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

class DeleteAddressCollector(
    private val viewModel: AddressViewModel,
    private val addressId: String
) : FlowCollector<ViewState<DeleteAddressResponse>> {
    override suspend fun emit(value: ViewState<DeleteAddressResponse>) {
        when (value) {
            is ViewState.Loading -> viewModel.loaderEvent.setValue(value.loading)

            is ViewState.RenderSuccess -> {
                // Listeners of AddressController receive the deleted id, not the response.
                AddressController.deleteAddressEvent.onNext(addressId)
                viewModel.deleteAddressLiveData.setValue(
                    UiResult.MessageSuccess(
                        value.output
                    )
                )

                // Reload the address list without showing the loader
                val storeId: String = viewModel.sharedPreferences.getStoreID()
                val languageCode: String = viewModel.sharedPreferences.getCurrentLanguage()
                // Passing false makes FetchAddressJob skip posting a loading state to
                // addressesLiveData, so the list refreshes without a loader.
                viewModel.fetchAddress(storeId, languageCode, false)
                viewModel.setUserAddNewAddress(false)
            }

            is ViewState.RenderFailure -> {
                // When errorEntity is null, the message falls back to an empty string.
                viewModel.deleteAddressLiveData.setValue(
                    UiResult.MessageError(
                        value.errorEntity?.message ?: "",
                        errorEntity = value.errorEntity
                    )
                )
            }
        }
    }
}
