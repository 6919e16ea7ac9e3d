package postorder.repository

import androidx.paging.PagingData
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.returnorder.ReturnDetailsResponse
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The returns of the user: page by page for the returns list, and one return's details.
 */
interface ReturnOrderRepository {
    fun getReturnOrdersPagingFlow(): Flow<PagingData<DataHolder<ReturnOrder>>>

    suspend fun getReturnDetails(returnId: String): Response<ReturnDetailsResponse>
}
