/*
 * Implements the repository by delegating to the injected Retrofit service and returning its
 * Response unchanged, so callers check status and body themselves.
 */
package app.postorder

import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrders

import javax.inject.Inject

import retrofit2.Response

class ExpressOrdersRepositoryImpl @Inject constructor(private val expressOrdersRetrofitService: ExpressOrdersRetrofitService) :
    ExpressOrdersRepository {

    override suspend fun getExpressOrderStatus(): Response<ExpressOrders> {
        return expressOrdersRetrofitService.getExpressOrderStatus()
    }

}
