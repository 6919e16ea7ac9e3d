/*
 * Fulfils the edit-orders repository by handing each amend-order call straight to the injected
 * AmendOrderApi. Nothing is cached, mapped or retried here. The Retrofit Response, including any
 * unsuccessful HTTP status, reaches the caller exactly as the remote API returned it.
 */
package editorder

import app.postorder.amend.AmendOrderApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import com.teldatec.features.postorder.data.models.editorder.AmendOrderResponse
import com.teldatec.features.postorder.data.models.editorder.AmendableOrdersResponse
import retrofit2.Response

class EditOrdersRepositoryImpl constructor(
    private val iEditOrdersRemoteRepo: AmendOrderApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : EditOrdersRepository {

        override suspend fun amendOrder(
            orderId: String,
            channelCode: String,
            headers: HashMap<String, String>,
            amendOrderBody: AmendOrderBody
        ): Response<AmendOrderResponse> {
            // The order id, channel code, headers map and body pass through in the same order they
            // arrive.
            return  iEditOrdersRemoteRepo.amendOrder(orderId,channelCode,headers,amendOrderBody)
        }

        override suspend fun getAmendableOrders(
            orderId: String,
            channelCode: String,
            headers: HashMap<String, String>
        ): Response<AmendableOrdersResponse> {
            // Asks the remote API which orders can be amended for this order id and channel.
            return iEditOrdersRemoteRepo.getAmendableOrders(orderId,channelCode,headers)
        }
}
