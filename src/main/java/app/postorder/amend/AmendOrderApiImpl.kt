/*
 * Forwards each call unchanged to the Retrofit service, adding no error handling, mapping or
 * retries; the return types come from the delegated calls.
 */
package app.postorder.amend

import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody

class AmendOrderApiImpl(private val editOrdersRetrofitService: AmendOrderRetrofitService) : AmendOrderApi {
    override suspend fun amendOrder(storeId: String, language: String, queryMap: HashMap<String, String>, body: AmendOrderBody) = editOrdersRetrofitService.amendOrder(storeId, language, queryMap, body)

    override suspend fun getAmendableOrders(storeId: String, language: String, queryMap: HashMap<String, String>) = editOrdersRetrofitService.getAmendableOrders(storeId, language, queryMap)
}
