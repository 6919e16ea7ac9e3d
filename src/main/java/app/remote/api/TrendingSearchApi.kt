package app.remote.api

import com.jalladex.carrefouruae.data.model.search.autosearch.SearchTrendingResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The store's trending search terms shown before the user types.
 */
interface TrendingSearchApi {
    @GET("search/{storeId}/{langCode}/trending")
    fun getTrendingSearches(
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String
    ): Observable<SearchTrendingResponse>
}
