/*
 * Implements the buy-again data source by forwarding each request unchanged to the injected remote
 * data manager, which picks the endpoint and adds stored store and location values.
 */
package app.postorder.remote

import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewRequest
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewResponse
import javax.inject.Inject
import retrofit2.Response

class BuyAgainDataSourceImpl @Inject constructor(
    private val buyAgainRemoteDataManager: BuyAgainRemoteDataManager
):BuyAgainDataSource {
    override suspend fun previewBuyAgain(request:BuyAgainPreviewRequest): Response<BuyAgainPreviewResponse> {
        return buyAgainRemoteDataManager.previewBuyAgain(request)
    }
    /**
     * The V3 variant calls a separate manager method rather than passing a flag to
     * previewBuyAgain.
     */
    override suspend fun previewBuyAgainV3(request: BuyAgainPreviewRequest): Response<BuyAgainPreviewResponse> {
        return buyAgainRemoteDataManager.previewBuyAgainV3(request)
    }

}
