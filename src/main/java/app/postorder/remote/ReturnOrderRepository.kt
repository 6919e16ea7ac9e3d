/*
 * Fetches returns for the current store and language, read from BaseSharedPreferences on each
 * call, and hands back the ReturnOrderService responses unchanged.
 */
package app.postorder.remote

import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.data.models.returnorder.ReturnDetailsResponse
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrders
import javax.inject.Inject
import retrofit2.Response

class ReturnOrderRepository @Inject constructor(
    private val baseSharedPreferences: BaseSharedPreferences,
    private val returnOrderService: ReturnOrderService
) : ReturnOrderDataSource {

    override suspend fun getReturnDetails(returnId: String): Response<ReturnDetailsResponse> {
        return returnOrderService.getReturnDetails(
            returnId = returnId,
            storeId = baseSharedPreferences.tryToGetStoreID(),
            language = baseSharedPreferences.getCurrentLanguage()
        )
    }

    override suspend fun getReturnOrders(currentPage: Int): Response<ReturnOrders> {
        // Only the page is supplied, so size falls back to the service default of 7 and the
        // optional filters stay null and are left out of the request.
        return returnOrderService.findReturns(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            language = baseSharedPreferences.getCurrentLanguage(),
            currentPage = currentPage
        )
    }

}
