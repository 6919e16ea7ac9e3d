/*
 * Reads the store id and current language from shared preferences, calls the service with them and
 * returns its Response unchanged. Callers must check the status and body themselves.
 */
package app.zallafen.data

import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.models.zallafen.ZallaFenResponseModel
import javax.inject.Inject
import retrofit2.Response

class ZallaFenRepositoryImpl @Inject constructor(
    private val zallaFenService: ZallaFenService,
    private val baseSharedPreferences: BaseSharedPreferences
) : ZallaFenRepository {

    override suspend fun fetchBinBanners(): Response<ZallaFenResponseModel> {
        return zallaFenService.fetchBinBanners(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            language = baseSharedPreferences.getCurrentLanguage()
        )
    }

}
