/*
 * Pages order history for the Paging library by page number, starting at currentPage. Each load
 * fetches one page and converts the body to DataHolder entries. On the first page it may put an ad
 * banner entry on top and set criteoTrigger. It then derives the neighbour keys from the total
 * page count.
 */
package app.orderhistory2

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.network.NoContentException
import com.cysanex.base.viewmodel.BooleanLiveData
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.orderhistory.getDataHolderOrderList
import com.teldatec.features.postorder.data.models.orderhistory.segregateItems
import app.postorder.remote.OrderDataSource
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.logging.Logger2
import javax.inject.Inject

class OrderHistoryPagingSource @Inject constructor(private val iOrderDetailsRemoteManager: OrderDataSource) : PagingSource<Int, DataHolder<Order>>() {

    val criteoTrigger = BooleanLiveData<Boolean>()
    /**
     * This value is only read in this class, so it stays 0 and serves as the first page number.
     */
    private var currentPage = 0

    private val keyReuseSupportedValue = true

    override val keyReuseSupported: Boolean
        get() = keyReuseSupportedValue

    override fun getRefreshKey(state: PagingState<Int, DataHolder<Order>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: if the closest page has prevKey 1, it was page 2, so the refresh restarts
            // at 2. With no prevKey, a nextKey of 1 gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataHolder<Order>> {
        try {
            val nextPageNumber = params.key ?: currentPage
            val orderHistoryResponse = iOrderDetailsRemoteManager.getOrderHistory(nextPageNumber)
            if(orderHistoryResponse.code() == 200) {
                val body = orderHistoryResponse.body()
                var listOfOrders = body?.segregateItems()?.getDataHolderOrderList()

                // A banner entry is put on top of the first page when the Criteo ad feature is on
                if(FeatureToggleHelperImp.isFeatureSupported("criteo_ad_phase_2_enabled") && listOfOrders is MutableList && listOfOrders.isNotEmpty() && nextPageNumber == currentPage) {
                    listOfOrders.add(0, DataHolder(Order(status = "", isAdtech = true)))
                    criteoTrigger.value = true
                }

                // With no pagination data the count falls back to 0, which ends paging after this
                // page.
                val totalPagesCount = orderHistoryResponse.body()?.pagination?.totalPages ?: currentPage

                // Example: with 3 total pages, page 0 has no prevKey and nextKey 1. Page 2 has
                // prevKey 1 and no nextKey, because 3 <= 3.
                return LoadResult.Page(
                    listOfOrders ?: listOf(),
                    if (nextPageNumber == currentPage) null else nextPageNumber - 1,
                    if (totalPagesCount <= nextPageNumber + 1) null else nextPageNumber + 1,
                )
            } else if(orderHistoryResponse.code() == 204) {
                // An empty 204 response is reported as a NoContentException error rather than as
                // an empty page.
                return LoadResult.Error(NoContentException())
            }
            return LoadResult.Error(Exception())
        } catch (e: Exception) {
            Logger2.d(e)
            return LoadResult.Error(e)
        }
    }
}
