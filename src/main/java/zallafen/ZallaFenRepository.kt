/*
 * Suspend contract that fetches the ZallaFen response wrapped in a Retrofit Response.
 */
package zallafen

import com.teldatec.models.zallafen.ZallaFenResponseModel
import retrofit2.Response

interface ZallaFenRepository {
    suspend fun fetchZallaFen(): Response<ZallaFenResponseModel>
}
