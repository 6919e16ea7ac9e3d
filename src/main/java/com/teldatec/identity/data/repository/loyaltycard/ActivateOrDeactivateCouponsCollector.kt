/*
 * Turns each view state emitted by the coupon activate-or-deactivate request into one of three
 * callbacks. ShareCardRepositoryImpl creates one instance per call and hands it to collect.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateOrDeactivateShareCouponResponse
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

internal class ActivateOrDeactivateCouponsCollector(
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onError: (error: ErrorEntity) -> Unit,
    private val onSuccess: (isAccepted: Boolean) -> Unit
) : FlowCollector<ViewState<ActivateOrDeactivateShareCouponResponse>> {
    override suspend fun emit(value: ViewState<ActivateOrDeactivateShareCouponResponse>) {
        if (value is ViewState.Loading) {
            onLoading(value.loading)
        } else if (value is ViewState.RenderFailure) {
            onError(value.errorEntity)
        } else if (value is ViewState.RenderSuccess) {
            // Only the isAccepted flag reaches the caller, and the rest of the response is
            // discarded here.
            onSuccess(value.output.isAccepted)
        }
    }
}
