/*
 * Declares suspend calls to amend an order and to fetch orders that can still be amended, scoped
 * by store and language. Both return the raw Retrofit Response, so callers must check the HTTP
 * status and body themselves.
 */
package app.postorder.amend

import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import com.teldatec.features.postorder.data.models.editorder.AmendOrderResponse
import com.teldatec.features.postorder.data.models.editorder.AmendableOrdersResponse
import retrofit2.Response

interface AmendOrderApi {
    suspend fun amendOrder(storeId: String, language: String, queryMap: HashMap<String, String>, body: AmendOrderBody):
            Response<AmendOrderResponse>

    suspend fun getAmendableOrders(storeId: String, language: String, queryMap: HashMap<String, String>):
            Response<AmendableOrdersResponse>
}
