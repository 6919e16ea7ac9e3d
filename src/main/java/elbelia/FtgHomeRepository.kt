/*
 * Gives injected access to the home screen's remote data: active orders, store details and the
 * home page content. Each method is a single suspend call on ElbeLiaHomeApi.
 */
package elbelia

import app.elbelia.ElbeLiaHomeApi
import app.store.StoreInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgHomeApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GetActiveOrdersResponse
import com.jalladex.persistence.data.base.BaseResponse
import javax.inject.Inject
import retrofit2.Response

/**
 * Calls go straight to ElbeLiaHomeApi and come back as the raw Response, with no caching or
 * mapping.
 */
class FtgHomeRepository @Inject constructor(
  private val ftgHomeService: ElbeLiaHomeApi
) {

  /**
   * The map is forwarded as it is, so the caller builds every query parameter.
   */
  suspend fun getActiveOrders(mapOfParam: Map<String, String>): Response<BaseResponse<GetActiveOrdersResponse>> {
    return ftgHomeService.getActiveOrders(mapOfParam)
  }

  suspend fun getStoreInfo(storeId: String): Response<BaseResponse<StoreInfo>> {
    // Store details come from getDiscoverPageContent, which is keyed only by the store.
    return ftgHomeService.getDiscoverPageContent(storekey = storeId)
  }

  suspend fun getFtgHome(
    storeId: String,
    customerId: String?,
    ftgFlag: Boolean,
    category: String
  ): Response<FtgHomeApiResponse> {
    // customerId can be null and is passed as username; ftgFlag becomes mafermenu and category
    // becomes loyaltyCard.
    return ftgHomeService.getHomePage(
      storekey = storeId,
      username = customerId,
      mafermenu = ftgFlag,
      loyaltyCard = category
    )
  }
}
