package postorder.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.teldatec.features.postorder.data.models.cancelreason.CancelReasonsResponse
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.orderhistory.Orders
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The user's orders: page by page for the order list, one order by its code, its cancellation and
 * the cancel reasons.
 */
interface OrderHistoryRepository {
    fun getOrdersPagingFlow(): Flow<PagingData<DataHolder<Order>>>

    /** True once the first page got its ad row on top. */
    fun getEmptyState(): LiveData<Boolean>

    suspend fun getOrders(orderCode: String): Response<Orders>

    suspend fun cancelOrder(consignmentCode: String): Response<OrderCancelResponse>

    suspend fun getCancelReasons(): Response<CancelReasonsResponse>
}
