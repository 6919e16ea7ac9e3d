/*
 * Implements the repository by calling VideoShowsApi with the store ID and current language read
 * from BaseSharedPreferences. Each call is wrapped in getResponse to produce the declared Response
 * type.
 */
package app.nortavia

import com.cysanex.base.feature.showspage.VideoShowByIdResponse
import com.cysanex.base.feature.showspage.NortaViaResponse
import com.cysanex.base.model.data.Response
import com.cysanex.base.model.data.getResponse
import com.cysanex.base.utils.BaseSharedPreferences
import showsapi.VideoShowsApi
import javax.inject.Inject

class NortaViaRepositoryImpl @Inject constructor(
    val baseSharedPreferences: BaseSharedPreferences,
    val api: VideoShowsApi
) : NortaViaRepository {

    override suspend fun fetchNortaVia() = getResponse {
        api.fetchNortaVia(
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage()
        )
    }

    /**
     * Passes showId last, after the same store ID and language arguments that fetchNortaVia sends.
     */
    override suspend fun fetchVideoShowById(showId:String) = getResponse {
        api.fetchVideoShowById(
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage()
            ,showId
        )
    }

}
