/*
 * Routes view states from the share offers listing request to three callbacks. listAllShareOffers
 * collects its flow with one instance.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponResponse
import kotlinx.coroutines.flow.FlowCollector
import app.delivery.state.ViewState

/**
 * Callbacks are taken in the order loading, error, success, which differs from the repository
 * methods, where onSuccess comes before onError.
 */
internal class ListAllShareOffersCollector(
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onError: (error: ErrorEntity) -> Unit,
    private val onSuccess: (ShareCouponResponse) -> Unit
) : FlowCollector<ViewState<ShareCouponResponse>> {
    override suspend fun emit(value: ViewState<ShareCouponResponse>) {
        if (value is ViewState.Loading) {
            onLoading(value.loading)
        } else if (value is ViewState.RenderFailure) {
            onError(value.errorEntity)
        } else if (value is ViewState.RenderSuccess) {
            onSuccess(value.output)
        }
    }
}
