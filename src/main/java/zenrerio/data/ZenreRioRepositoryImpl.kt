/*
 * Implements the repository using BaseSharedPreferences and ZenreRioApi. A fetch reads the store
 * id and current language from preferences and passes them to the API inside getResponse, which
 * wraps the result. The timestamp is stored and read through the same preferences, separately from
 * fetching.
 */
package zenrerio.data

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.feature.zenrerio.ZenreRioResponse
import com.cysanex.base.model.data.Response
import com.cysanex.base.model.data.getResponse
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject
import app.network.marketing.ZenreRioApi

class ZenreRioRepositoryImpl @Inject constructor(
    val baseSharedPreferences: BaseSharedPreferences,
    val api: ZenreRioApi
) : ZenreRioRepository {
    override suspend fun fetchZenreRio(): Response<BaseResponse<ZenreRioResponse>> {
        return getResponse {
            // Preferences are read inside the block on every call, so a changed store or language
            // is used on the next fetch without rebuilding the repository.
            val storeId = baseSharedPreferences.tryToGetStoreID()
            val language = baseSharedPreferences.currentLanguage
            api.getZenreRio(storeId, language)
        }
    }
    /**
     * fetchZenreRio never writes this, so callers must save the timestamp themselves after a
     * fetch.
     */
    override fun saveTimestamp(timestamp: Long) {
        baseSharedPreferences.saveZenreRioTimestamp(timestamp)
    }

    override fun getTimestamp(): Long {
        // Returns whatever the preferences hold. The value when nothing was saved is decided by
        // BaseSharedPreferences.
        return baseSharedPreferences.getZenreRioTimestamp()
    }
}
