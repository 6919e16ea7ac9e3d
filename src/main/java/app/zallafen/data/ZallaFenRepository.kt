/*
 * Contract for fetching bin promotion banners as a raw Retrofit Response.
 */
package app.zallafen.data

import com.teldatec.models.zallafen.ZallaFenResponseModel
import retrofit2.Response

interface ZallaFenRepository {
    suspend fun fetchBinBanners(): Response<ZallaFenResponseModel>
}
