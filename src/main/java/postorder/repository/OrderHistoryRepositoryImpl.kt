/*
 * Serves the order screens from two sources: the paging source for the order list and the data
 * source for single calls. Every suspend method hands its call to the data source and returns the
 * response unchanged.
 */
package postorder.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.orderhistory2.OrderHistoryPagingSource
import app.postorder.remote.OrderDataSource
import com.teldatec.features.postorder.data.models.cancelreason.CancelReasonsResponse
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.orderhistory.Orders
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Pages the order history through the given paging source (7 a page, the service's page size) and
 * reads single orders, cancel reasons and cancellations from the data source.
 */
class OrderHistoryRepositoryImpl(
    private val pagingSource: OrderHistoryPagingSource,
    private val dataSource: OrderDataSource
) : OrderHistoryRepository {

    /**
     * Each call builds a new Pager, and its factory hands back the same injected paging source
     * every time.
     */
    override fun getOrdersPagingFlow(): Flow<PagingData<DataHolder<Order>>> =
        Pager(PagingConfig(pageSize = 7)) { pagingSource }.flow

    /**
     * Returns the paging source's criteoTrigger LiveData itself, so it reflects that source's
     * state.
     */
    override fun getEmptyState(): LiveData<Boolean> = pagingSource.criteoTrigger

    /**
     * The response is returned as-is, so callers must check isSuccessful and a null body
     * themselves.
     */
    override suspend fun getOrders(orderCode: String): Response<Orders> =
        dataSource.getOrderByCode(orderCode)

    override suspend fun cancelOrder(consignmentCode: String): Response<OrderCancelResponse> =
        dataSource.cancelOrder(consignmentCode)

    /**
     * Takes no arguments; the data source decides which reasons are returned.
     */
    override suspend fun getCancelReasons(): Response<CancelReasonsResponse> =
        dataSource.getCancelReasons()
}
