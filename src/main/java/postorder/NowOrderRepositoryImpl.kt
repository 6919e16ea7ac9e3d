/*
 * Forwards order-detail and cancellation requests to an injected PostOrderApi and returns that
 * call's Observable as is, so its threading and errors reach the caller unchanged. On every call
 * the token and store id come fresh from BaseSharedPreferences, so a new login or store choice
 * applies right away. The @Singleton scope gives one instance per injector.
 */
package postorder

import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import com.teldatec.features.postorder.data.models.orders.OrderDetailsResponseV2
import io.reactivex.rxjava3.core.Observable
import postorder.api.PostOrderApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NowOrderRepositoryImpl @Inject constructor(
    private val nowOrderSummaryRemoteRepo: PostOrderApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : NowOrderRepository {

    // Token and store id are read from the stored preferences; the passed ones are ignored.
    override fun getOrdersDetails(
        token: String?,
        storeId: String?,
        consignmentCode: String?
    ): Observable<OrderDetailsResponseV2> =
        nowOrderSummaryRemoteRepo.getOrdersDetails(
            baseSharedPreferences.getToken(),
            baseSharedPreferences.getStoreId(),
            consignmentCode
        )

    /**
     * As with getOrdersDetails, only consignmentCode reaches the API unchanged from the caller.
     */
    override fun cancelConsignment(
        token: String?,
        storeId: String?,
        consignmentCode: String?
    ): Observable<OrderCancelResponse> =
        nowOrderSummaryRemoteRepo.cancelConsignment(
            baseSharedPreferences.getToken(),
            baseSharedPreferences.getStoreId(),
            consignmentCode
        )
}
