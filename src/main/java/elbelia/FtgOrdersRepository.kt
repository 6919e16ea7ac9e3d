/*
 * Loads order data from ElbeLiaOrderApi as single suspend calls and as a Paging 3 flow of order
 * items. The paged flow keeps its offset in the shared loadedOrders counter. Each page request
 * reads the counter as its offset, and the received item count then moves it forward. Both
 * getOrdersPaged and every new paging source reset the counter to zero.
 */
package elbelia

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.elbelia.ElbeLiaOrderApi
import app.paging2.FetchPagingSource
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgOrderDetailsResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgOrdersApiResponse
import com.jalladex.persistence.data.base.BaseResponse
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeout
import ordering.requests.RecordPaymentRequest
import retrofit2.Response

/**
 * Used as both the initial load size and the page size.
 */
private const val FTGOrdersRequestLimit = 10

class FtgOrdersRepository @Inject constructor(
  private val ftgOrdersService: ElbeLiaOrderApi
) {
  // Number of orders loaded so far; used as the offset of the next page request.
  private val loadedOrders = AtomicInteger(0)

  suspend fun getOrderDetails(
    storeId: String,
    orderId: String
  ): Response<FtgOrderDetailsResponse> {
    // The same storeId is sent twice, as the header store key and as the storeKey argument.
    return ftgOrdersService.getOrderDetails(headerStorkey = storeId, basketId = orderId, storeKey = storeId)
  }

  fun getOrdersPaged(
    cardKey: String,
    storeKey: String
  ): Flow<PagingData<FtgOrderDetailsResponse.Item>> {
    // With prefetchDistance 4, the next page is requested when the list comes within 4 items of
    // the loaded end.
    val config = PagingConfig(
      initialLoadSize = FTGOrdersRequestLimit,
      prefetchDistance = 4,
      pageSize = FTGOrdersRequestLimit
    )
    // Only one counter exists per repository, so a second paged flow shares and restarts this
    // offset.
    loadedOrders.set(0)
    return Pager(
      config = config,
      initialKey = 0,
      pagingSourceFactory = {
        // A new source after invalidation or refresh starts again from the first order.
        loadedOrders.set(0)
        FetchPagingSource(
          fetchFunction = { params ->
            withTimeout(10000L) {
              // The offset is the counter, not params.key. After two full pages of 10, the next
              // request asks for 10 orders from offset 20.
              val ordersResponse =
                ftgOrdersService.getOrders(storeKey, cardKey, params.loadSize, loadedOrders.get())
                  .run {
                    // Because the result is cast to a nullable type, the safe calls below cover a
                    // null response.
                    this as BaseResponse<FtgOrdersApiResponse.Item>?
                  }

              // A missing response, data or orders list becomes an empty page.
              val list: List<FtgOrderDetailsResponse.Item> =
                ordersResponse?.data?.orders ?: listOf<FtgOrderDetailsResponse.Item>()

              // Only a full page means more orders may follow.
              var nextKey: Int? = if ((list.size) == params.loadSize)
                // Key 0 becomes 1. The key only counts pages, because the offset comes from
                // loadedOrders.
                params.key?.inc()
              else
                null

              // A full page moves the offset from 10 to 20. A short page of 3 also advances it,
              // but its null nextKey ends paging.
              loadedOrders.set(loadedOrders.get() + list.size)

              // The next key comes first in the pair and the page items second.
              Pair(nextKey, list)
            }

          }
        )
      }
    ).flow
  }

  suspend fun getOrderByKey(
    customerId: String,
    recordPaymentRequest: RecordPaymentRequest
  ): Response<FtgOrderDetailsResponse> {
    // Records the payment confirmation for the customer and returns the order details from that
    // call.
    return ftgOrdersService.recordPaymentConfirmation(customerId, recordPaymentRequest)
  }
}
