/*
 * Builds a paged flow of in-store orders for the configured card number and store ID. It keeps
 * only active baskets whose payment is pending or initiated, plus mobile-paid baskets, and
 * converts each one through settings.convertOrderDetails. The flow is cached in viewModelScope and
 * kept in result, so later non-refresh calls get the same flow back.
 */
package app.order.basket

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import content.ContentController
import app.belrenix.FtgBaseViewModel
import app.instore.InstoreOrderItem
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgOrderDetailsResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrderBasketViewModel @Inject constructor(
    contentController: ContentController,
) : FtgBaseViewModel(contentController) {

    private lateinit var result: Flow<PagingData<InstoreOrderItem>>

    fun loadOrderResult(refresh: Boolean): Flow<PagingData<InstoreOrderItem>> {
        // The isInitialized check stops the first call from reading the unset lateinit.
        if (!refresh && ::result.isInitialized) return result

        if (refresh) {
            onManualClear()
        }

        val upstream: Flow<PagingData<FtgOrderDetailsResponse.Item>> =
            contentController.orderRepository
                .getOrdersPaged(cardKey = config.getCardNumber2(), storeKey = config.getStoreId())
        // For example, an ACTIVE basket with status FAILED is dropped, while Mobile_PAID is kept
        // whatever its payment status.
        val mapped: Flow<PagingData<InstoreOrderItem>> = upstream.map { page ->
            // Keeps active baskets awaiting payment and baskets paid on mobile
            page.filter { it ->
                (it.basketStatus == "ACTIVE" &&
                        (it.paymentServiceStatus == "PENDING" ||
                                it.paymentServiceStatus == "INITIATED"))||(it.basketStatus == "Mobile_PAID")
            }.map { settings.convertOrderDetails(it) }
        }

        // cachedIn shares the loaded pages between collectors for as long as viewModelScope lives.
        return mapped
            .cachedIn(viewModelScope).also { result = it }
    }
}
