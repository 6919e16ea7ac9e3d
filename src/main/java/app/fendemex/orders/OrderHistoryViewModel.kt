/*
 * Loads a customer's order history from OrderApi in two ways: a one-shot request whose outcome is
 * posted to orderListState as Loading, Success or Error, and a paged Flow from a Paging 3 Pager
 * whose FetchPagingSource fetches by row offset. The Pager factory and the fetch lambda share the
 * pageCounter offset, so it restarts at zero when ordersFlow is called or a new paging source is
 * made. Each loaded BasketResponse becomes a placeholder InstoreOrderItem that carries only store
 * and total data.
 */
package app.fendemex.orders

import android.app.Application

import app.country.CountryConfigManager
import app.instore.InstoreOrderItem
import app.orderhistory.OrderHistoryResponse
import app.paging2.FetchPagingSource
import app.fendemex.api.OrderApi

import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ViewModel class for managing order/transaction history
 */
class

OrderHistoryViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val orderHistoryServices: OrderApi
) : DataViewModel(application, schedulerProvider) {


    // Set to true when a paged fetch reports loading; the paged path never posts false to it.
    private val mutableLoading = SingleLiveEvent2<Boolean>()
    val loading = mutableLoading


    /**
     * LiveData object to hold http response state.
     */
    /**
     * live data object to hold response for order history
     */
    val orderListState = SingleLiveEvent2<Resource<OrderHistoryResponse>>()

    // Row offset for the next paged request; it grows by each load size, whatever the page key is.
    private val pageCounter = AtomicInteger(0)

    // Hands the wrapper to switchState together with the loading, success and error handlers
    // below, each of which writes orderListState.
    private fun handleWrapper(wrapper: DataWrapper<BaseResponse<OrderHistoryResponse>>) {
        this.switchState(wrapper,
            { handleLoading(it) },
            { handleSuccess(it) },
            { handleError(it) }
        )
    }

    private fun handleLoading(wrapper: DataWrapper<BaseResponse<OrderHistoryResponse>>) {
        orderListState.value = Resource.Loading()
    }

    // A response whose inner data is null is posted as an Error built from an ErrorEntity with an
    // empty message rather than as Success.
    private fun handleSuccess(wrapper: DataWrapper<BaseResponse<OrderHistoryResponse>>) {
        (wrapper.data as BaseResponse<OrderHistoryResponse>?)?.data?.let {
            orderListState.value = Resource.Success<OrderHistoryResponse>(it)
        } ?: run {
            orderListState.value = Resource.Error<OrderHistoryResponse>(
                ErrorEntity("")
            )
        }
    }


    private fun handleError(wrapper: DataWrapper<BaseResponse<OrderHistoryResponse>>) {
        orderListState.value = Resource.Error(wrapper.errorEntity)
    }

    // Maps a basket to an InstoreOrderItem; a missing or unparseable total falls back to zero,
    // e.g. totalAmout "12.50" gives 12.5 while "abc" or null gives 0.0, and that one value fills
    // both totalOrderPrice and grandTotal.
    private fun BasketResponse.toBasketModel(): InstoreOrderItem {
        val totalAmout = this.totalAmout?.toDoubleOrNull() ?: 0.0
        val totalQuantity = this.totalQty ?: 0
        val outputDate = "dd MMMM yyyy - hh:mm a"
        val inputDate = "dd MMMM yyyy - hh:mm a"
        val formattedDate = InStoreHelper.formatDate(
            this.updateDate.toString(),
            outputDate,
            inputDate
        )
        val placeHolder = InstoreOrderItem.Store(
            this.storeName ?: "",
            this.storeKey ?: "",
            formattedDate, ""
        )
        val placeHolderSummary = InstoreOrderItem.Summary(
            currency = CountryConfigManager.getCurrencyCode2(),
            totalItems = totalQuantity,
            basketId = this.basketId,
            earnedPoints = 0.0,
            amountBurned = this.amountBurned.toString(),
            totalOrderPrice = totalAmout,
            grandTotal = totalAmout,
            cookingInstructions = "",
            isPickup = false

        )

        // A placeholder with no order id and no line items; the source basket travels along as
        // extraInfo.
        return InstoreOrderItem(
            statusInString = "",
            items = emptyList(),
            summary = placeHolderSummary,
            store = placeHolder,
            payment = null,
            status = null,
            extraInfo = this

        )
    }

    /**
     * Fetches the orders for [cardKey] and posts the result to [orderListState] as [Resource] state.
     */
    fun loadOrders(cardKey: String) {
        // Runs getOrders with the fixed arguments 0 and 1 through DataViewModel.execute, whose
        // callback sends every wrapper to handleWrapper.
        execute(
            true,
            orderHistoryServices.getOrders(cardKey, 0, 1)
        ) { wrapper: DataWrapper<BaseResponse<OrderHistoryResponse>> ->
            handleWrapper(wrapper)
        }
    }

    /**
     * Returns a paged flow of the orders for [cardKey], mapped to [InstoreOrderItem].
     */

    fun ordersFlow(cardKey: String, amountLabel: String): Flow<PagingData<InstoreOrderItem>> {
        // Resets the offset so a newly requested flow starts from the first row.
        pageCounter.set(0)
        // Pages of 10 with an initial load of 10 and a prefetch distance of 3; the initial key is
        // 0.
        val flow = Pager(
            PagingConfig(
                pageSize = 10,
                prefetchDistance = 3,
                initialLoadSize = 10
            ),
            0,
            {
                // Paging makes a new source on each refresh, so this reset makes a refresh reload
                // from offset zero instead of continuing.
                pageCounter.set(0)
                // Each fetch reads the offset, requests loadSize rows from there and then advances
                // it, so loads of 10 start at 0, 10, 20. A non-empty page returns key + 1 as the
                // next key; an empty page or a null key returns null and ends appending.
                FetchPagingSource(
                    fetchFunction = { params: androidx.paging.PagingSource.LoadParams<Int> ->
                        val start = pageCounter.get()

                        val response = orderHistoryServices.getOrdersSuspend(cardKey, start, params.loadSize)
                        pageCounter.set(pageCounter.get() + params.loadSize)
                        val model = response as BaseResponse<OrderHistoryResponse>
                        val items = model.data?.orderList ?: emptyList()
                        val newKey = if (items.isNotEmpty()) params.key?.plus(1) else null
                        Pair(newKey, items)

                    },
                    onFetchCallback = { state, _, _ ->

                        if (state == true) {
                            mutableLoading.value = state
                        }

                    }
                )
            }
        ).flow
        // converts BasketResponse → InstoreOrderItem in every emitted page
        return object : Flow<PagingData<InstoreOrderItem>> {
            override suspend fun collect(collector: FlowCollector<PagingData<InstoreOrderItem>>) {
                flow.collect(object : FlowCollector<PagingData<BasketResponse>> {
                    override suspend fun emit(value: PagingData<BasketResponse>) {
                        // Wraps each page so that toBasketModel runs on every item it delivers to
                        // the collector.
                        collector.emit(value.map { it.toBasketModel() })
                    }
                })
            }
        }
    }

}
