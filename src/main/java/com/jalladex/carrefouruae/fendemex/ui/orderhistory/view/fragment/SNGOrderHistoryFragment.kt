package com.jalladex.carrefouruae.fendemex.ui.orderhistory.view.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.fendemex.base.FendeMexBaseActivity
import app.fendemex.base.FendeMexBaseFragment
import basket.items.BasketViewModel
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import app.country.CountryConfigManager
import app.databinding2.ComposeBaseBinding
import app.fendemex.di.FendeMexInjector
import app.fendemex.orderhistory.EmptyOrderItem
import app.store.ScngError
import app.analytics.ScanGoEvents
import app.impression.getFragmentString
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.instore.InstoreOrderItem
import app.fendemex.orders.OrderHistoryViewModel
import instore.orders.ui.OrderList
import theme.AppTheme
import instore.ui.AddInStoreToolBar
import analytics.AnalyticsTracker
import app.fendemex.viewmodel.FendeMexViewModel

class SNGOrderHistoryFragment : FendeMexBaseFragment<ComposeBaseBinding>() {

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    @Inject
    lateinit var orderHistoryViewModel: OrderHistoryViewModel

    @Inject
    lateinit var basketViewModel: BasketViewModel

    /**
     * Lazy because requireContext() throws before the fragment is attached. Qatar shows the plain
     * total label; every other country shows the VAT-inclusive one.
     */
    private val totalLabel: String by lazy {
        if (CountryConfigManager.isQatar(requireContext())) {
            getFragmentString(R.string.lbl_total)
        } else {
            getFragmentString(R.string.total_inc_vat)
        }
    }

    /**
     * If the component is not a FendeMexInjector, nothing is injected and the first read of any
     * lateinit view model throws UninitializedPropertyAccessException.
     */
    override fun initDagger() {
        (component as? FendeMexInjector)?.injectOrderHistory(this)
    }

    override fun getLayout(): Int = R.layout.fragment_sngorderhistory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenView("scan_and_go_order_history")
        (context as? FendeMexBaseActivity)?.apply {
            window.navigationBarColor = Color.BLACK
        }
    }

    override fun setupViews() {
        // Observes with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and re-added for the next view.
        observeOrders()
        binding?.let {
            with(it) {
                composeView.setContent {
                    Column(modifier = Modifier.background(AppTheme.colors().background())) {
                        AddInStoreToolBar(getLocalizedString(R.string.scng_orderhistory_title), StyleR.drawable.back_blue,
                            NavigateUp(this@SNGOrderHistoryFragment))

                        // Only ever set to true, by LaunchFlagUpdate. Once the empty state shows,
                        // the order list leaves the composition and is not shown again for this
                        // composition.
                        val isOrderEmpty = remember { mutableStateOf(false) }

                        val scope = rememberCoroutineScope()

                        if (isOrderEmpty.value) {
                            "shopping_history_empty_state".trackOrderEvent()
                            EmptyOrderItem(EmptyStateAction(this@SNGOrderHistoryFragment))
                        } else {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                OrderList(
                                    orderHistoryViewModel.ordersFlow(userId, totalLabel),
                                    Modifier.padding(top = 4.dp),
                                    showEmptyState = false,
                                    onEmpty = LaunchFlagUpdate(scope, isOrderEmpty),
                                    onError = ErrorHandler(this@SNGOrderHistoryFragment),
                                    onItemClick = OrderClickHandler(this@SNGOrderHistoryFragment)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeOrders() {
        orderHistoryViewModel.loading.observe(
            viewLifecycleOwner,
            Observer {
                "shopping_history_with_result".trackOrderEvent()
            },
        )
    }

    private fun handleBasketSelected(basketItem: BasketResponse) {
        val event = ScanGoEvents.shoppingHistoryDetailsClicked(basketItem.basketId)
        AnalyticsTracker.getInstance(requireActivity()).track(event)
        // The selected basket is set before navigating, so the basket details screen can read it.
        basketViewModel.setSelectedBasket(basketItem)
        navigationViewModel.navigateToBasketDetails()
    }

    private fun String.trackOrderEvent() {
        val event = ScanGoEvents.shoppingHistoryViewed(this)
        AnalyticsTracker.getInstance(requireActivity()).track(event)
    }

    private class NavigateUp(private val fragment: SNGOrderHistoryFragment) : () -> Unit {
        override fun invoke() {
            // Back navigation is tracked before navigateUp, while the fragment is still attached
            // for the tracker.
            fragment.trackBackNavigation("scan_and_go_onboard", "scan_and_go_order_history")
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }

    private class EmptyStateAction(private val fragment: SNGOrderHistoryFragment) : () -> Unit {
        override fun invoke() {
            fragment.navigationViewModel.navigateToFendeMex()
        }
    }

    // Switches the screen to the empty state once the list reports that there are no orders.
    private class LaunchFlagUpdate(
        private val scope: CoroutineScope,
        private val isOrderEmpty: MutableState<Boolean>,
    ) : () -> Unit {
        override fun invoke() {
            // The flag is written in a coroutine rather than directly inside the list's callback.
            // The launch is cancelled if the composition that owns the scope is disposed first.
            scope.launch {
                isOrderEmpty.value = true
            }
        }
    }

    private class ErrorHandler(private val fragment: SNGOrderHistoryFragment) : (Throwable, () -> Unit) -> Unit {
        override fun invoke(throwable: Throwable, retry: () -> Unit) {
            val error = InStoreHelper.toErrorEntity(throwable)
            // Errors the base fragment recognises go to onHandledError. Every other error shows
            // the generic toast.
            if (fragment.isTokenExpired(ScngError("", error))) {
                fragment.finishWithTokenExpired()
            } else {
                fragment.showToast(fragment.getLocalizedString(StyleR.string.in_store_something_went_wrong_please_try_again))
            }
        }
    }

    private class OrderClickHandler(private val fragment: SNGOrderHistoryFragment) : (InstoreOrderItem) -> Unit {
        override fun invoke(orderItem: InstoreOrderItem) {
            // Items whose extraInfo is not a BasketResponse are ignored on click, with no
            // analytics and no navigation.
            val basketResponse = orderItem.extraInfo as? BasketResponse
            if (basketResponse != null) {
                fragment.handleBasketSelected(basketResponse)
            }
        }
    }
}
