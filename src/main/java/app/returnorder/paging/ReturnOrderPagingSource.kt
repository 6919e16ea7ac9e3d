/*
 * Supplies return orders to the Paging library one page at a time, with pages numbered from zero.
 * Each load fetches one page from ReturnOrderDataSource and turns the response status into a page
 * or an error.
 */
package app.returnorder.paging

import app.postorder.remote.ReturnOrderDataSource
import com.cysanex.base.network.NoContentException
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import com.teldatec.features.postorder.data.models.returnorder.getDataHolderReturnOrderList
import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import app.logging.Logger

class ReturnOrderPagingSource @Inject
constructor(private val iReturnOrderRemoteDataManager: ReturnOrderDataSource) : PagingSource<Int, DataHolder<ReturnOrder>>() {

    private var initialKey = 0
    override fun getRefreshKey(state: PagingState<Int, DataHolder<ReturnOrder>>): Int? {
        // Finds the page nearest the anchor and works out its key from a neighbour: prevKey 2
        // gives 3, otherwise nextKey 4 gives 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override val keyReuseSupported = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataHolder<ReturnOrder>> {
        val currentPage = params.key ?: initialKey
        return try {
            val response = iReturnOrderRemoteDataManager.getReturnOrders(currentPage)

            when (response.code()) {
                200 -> {
                    // A 200 response with no body or no list is treated as no content.
                    val ordersData = response.body()?.getDataHolderReturnOrderList()
                        ?: return LoadResult.Error(NoContentException())
                    val totalPages = response.body()?.pagination?.totalPages ?: initialKey
                    // With totalPages 3 and currentPage 2, 3 <= 3 makes nextKey null, so paging
                    // stops. Missing pagination counts as 0 pages, which also ends paging.
                    LoadResult.Page(
                        ordersData,
                        if (currentPage == initialKey) null else currentPage - 1,
                        if (totalPages <= currentPage + 1) null else currentPage + 1
                    )
                }
                204 -> LoadResult.Error(NoContentException())
                else -> LoadResult.Error(Exception())
            }
        } catch (ex: Exception) {
            // Any thrown exception is logged and returned as the load error instead of being
            // rethrown.
            Logger.d(ex)
            LoadResult.Error(ex)
        }
    }
}
