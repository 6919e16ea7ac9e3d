/*
 * Declares suspending calls that load a NortaVia response and a single video show by its id, each
 * wrapped in a Response.
 */
package app.nortavia

import com.cysanex.base.feature.showspage.VideoShowByIdResponse
import com.cysanex.base.feature.showspage.NortaViaResponse
import com.cysanex.base.model.data.Response

interface NortaViaRepository {

    suspend fun fetchNortaVia(
    ): Response<NortaViaResponse>

    suspend fun fetchVideoShowById(
       showId : String
    ): Response<VideoShowByIdResponse>
}
