package com.cysanex.base.feature.address.viewmodel

import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.utils.TextUtils2
import com.cysanex.base.viewmodel.UiResult
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

class FetchAddressCollector(
    private val viewModel: AddressViewModel
) : FlowCollector<ViewState<AddressResponse>> {
    override suspend fun emit(value: ViewState<AddressResponse>) {
        // Loading is ignored here because FetchAddressJob posts its own loading state.
        when (value) {
            is ViewState.Loading -> {
                /** No Implementation */
            }

            is ViewState.RenderSuccess -> {
                // Runs once per address, and each pass strips line breaks from
                // that address's street name. With no addresses it never runs.
                value.output.addresses.map { address ->
                    address.streetName =
                        TextUtils2.removeLineBreaks(address.streetName)
                }
                viewModel.onFetchAddress(value.output)
                viewModel.resetValueAfterAddressAction()
            }

            is ViewState.RenderFailure -> {
                // The error carries no message, and it replaces any loading state the job posted.
                viewModel.addressesLiveData.setValue(UiResult.MessageError())
            }
        }
    }
}
