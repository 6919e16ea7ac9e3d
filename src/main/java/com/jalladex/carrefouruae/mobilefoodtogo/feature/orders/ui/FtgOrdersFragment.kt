/*
 * Shows the order history screen: a back-button toolbar over a Compose OrderList fed by the view
 * model's order flow. Retry sets refreshEnabled and writes a new time into lastRefreshTime; the
 * key change recreates OrderList, so loadOrderResult is called again with true. Tapping an order
 * clears the flag and opens its detail through FtgNavigator. Errors go to the helper, with the
 * list's own callback passed along as the follow-up lambda.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.orders.ui

import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.fragment.app.viewModels
import app.store.ToolbarConfig
import app.store.BackButtonType
import di2.AppComponent
import app.elbelia.databinding.AbstractComposeBinding
import app.belrenix.FtgBaseTrackingFragment
import app.ftg.cart.FtgNavigator
import app.ftg.cart.toErrorEntity
import app.order.basket.OrderBasketViewModel
import instore.orders.ui.OrderList
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderInfo
import com.cysanex.base.R as BaseR

class FtgOrdersFragment : FtgBaseTrackingFragment<AbstractComposeBinding>() {

    private val ordersViewModel: OrderBasketViewModel by viewModels { viewModelFactory }
    /**
     * Read only when OrderList is (re)built; true after a retry, false again after an item tap.
     */
    private var refreshEnabled = false
    /**
     * Snapshot state, so a write from onRetry recomposes the content and supplies the new key.
     */
    private val lastRefreshTime = mutableLongStateOf(System.currentTimeMillis())

    override fun screenName(): String = "order_history"

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayout(): Int = R.layout.ftg_fragment_more

    override fun onViewReady() {
        setToolbarConfig(
            ToolbarConfig(
                BackButtonType.BACK, R.string.ftg_my_orders, 0, false, BaseR.dimen.dimen_0, true,
                rightClick = null,
            )
        )
        binding.composeView.setContent {
            // Re-keyed on every refresh so the list is rebuilt
            key(lastRefreshTime.longValue) {
                OrderList(
                    flow = ordersViewModel.loadOrderResult(refreshEnabled),
                    showEmptyState = true,
                    onError = { error, callback ->
                        helper.handleError(error.toErrorEntity()) { callback() }
                    },
                    onItemClick = {
                        refreshEnabled = false
                        val orderInfo = FtgOrderInfo(it.summary.basketId, it.store.code)
                        FtgNavigator.navigateToOrderDetail(viewModel, orderInfo, false, true, false, true)
                    },
                    onRetry = {
                        refreshEnabled = true
                        lastRefreshTime.longValue = System.currentTimeMillis()
                    },
                )
            }
        }
    }
}
