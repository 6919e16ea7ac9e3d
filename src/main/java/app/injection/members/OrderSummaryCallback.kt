/*
 * Events that an order summary reports to its host: loading changes, buy-again and track requests,
 * and a selected order.
 */
package app.injection.members

import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState

interface OrderSummaryCallback {
    fun onLoadingChanged(isLoading: Boolean)
    fun onBuyAgainRequested(orderNumber: String?)
    fun onTrackOrderClicked(orderNumber: String?)
    fun onOrderStateSelected(order: ExpressOrderState?)
}
