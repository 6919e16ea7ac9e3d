package showsapi

import com.cysanex.base.feature.showspage.NortaViaResponse
import com.cysanex.base.feature.showspage.VideoShowByIdResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The store's video shows: all of them, or one by its id, in the given language.
 */
interface VideoShowsApi {
    @GET("v1/shows/{storeId}/{lang}")
    suspend fun fetchNortaVia(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String
    ): NortaViaResponse

    @GET("v1/shows/{storeId}/{lang}/{showId}")
    suspend fun fetchVideoShowById(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Path("showId") showId: String
    ): VideoShowByIdResponse
}
