/*
 * Declares the two buy-again preview calls that the data source forwards to; the implementation
 * adds stored session context before calling the API.
 */
package app.postorder.remote

import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewRequest
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewResponse
import retrofit2.Response

interface BuyAgainRemoteDataManager {
        suspend fun previewBuyAgain(request: BuyAgainPreviewRequest): Response<BuyAgainPreviewResponse>
        suspend fun previewBuyAgainV3(request: BuyAgainPreviewRequest): Response<BuyAgainPreviewResponse>
}
