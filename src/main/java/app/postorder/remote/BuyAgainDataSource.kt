/*
 * Declares the buy-again preview calls as suspend functions that return the raw Retrofit Response,
 * leaving status and body checks to callers.
 */
package app.postorder.remote

import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewRequest
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewResponse
import retrofit2.Response

interface BuyAgainDataSource {
    suspend fun previewBuyAgain(request: BuyAgainPreviewRequest): Response<BuyAgainPreviewResponse>
    suspend fun previewBuyAgainV3(request: BuyAgainPreviewRequest): Response<BuyAgainPreviewResponse>
}
