/*
 * Implements ZallaFenRepository by forwarding fetchZallaFen to the injected remote source's
 * fetchBinBanners and returning its Retrofit Response as is.
 */
package zallafen

import app.zallafen.data.ZallaFenRepository as ZallaFenRepositoryRemote
import com.teldatec.models.zallafen.ZallaFenResponseModel
import javax.inject.Inject
import retrofit2.Response

class ZallaFenRepositoryImpl @Inject constructor(
    private val remoteDataSource: ZallaFenRepositoryRemote
) : ZallaFenRepository {

    override suspend fun fetchZallaFen(): Response<ZallaFenResponseModel> =
        remoteDataSource.fetchBinBanners()
}
