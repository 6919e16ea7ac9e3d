/*
 * Handles the states of a coverage check. Loading drives loaderEvent, success stores adminArea as
 * the town and passes isSupported to onSuccess, and any failure reports false.
 */
package com.cysanex.base.feature.address.viewmodel

import com.jalladex.persistence.data.address.CoverageArea
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

class CheckLocationSupportedCollector(
    private val viewModel: AddressViewModel,
    private val adminArea: String,
    private val onSuccess: (Boolean) -> Unit
) : FlowCollector<ViewState<CoverageArea>> {
    override suspend fun emit(value: ViewState<CoverageArea>) {
        when (value) {
            is ViewState.Loading -> viewModel.loaderEvent.setValue(value.loading)

            is ViewState.RenderSuccess -> {
                // The town is set only on success, before the callback runs.
                viewModel.setTown(adminArea)
                onSuccess.invoke(value.output.isSupported)
            }

            is ViewState.RenderFailure -> onSuccess.invoke(false)
        }
    }
}
