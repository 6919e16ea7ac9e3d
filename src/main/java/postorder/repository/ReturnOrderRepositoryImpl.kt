package postorder.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.postorder.remote.ReturnOrderDataSource
import app.returnorder.paging.ReturnOrderPagingSource
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.returnorder.ReturnDetailsResponse
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Pages the returns through the given paging source (7 a page, the service's page size) and reads
 * a return's details from the data source.
 */
class ReturnOrderRepositoryImpl(
    private val pagingSource: ReturnOrderPagingSource,
    private val dataSource: ReturnOrderDataSource
) : ReturnOrderRepository {

    override fun getReturnOrdersPagingFlow(): Flow<PagingData<DataHolder<ReturnOrder>>> =
        Pager(PagingConfig(pageSize = 7)) { pagingSource }.flow

    override suspend fun getReturnDetails(returnId: String): Response<ReturnDetailsResponse> =
        dataSource.getReturnDetails(returnId)
}
