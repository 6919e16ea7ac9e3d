/*
 * A Retrofit GET to v5/products/finder sends the query as q, and latitude, longitude and intent as
 * request headers.
 */
package recipes

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface RecipeApi {

    @GET("v5/products/finder")
    suspend fun searchProducts(
        @Query("q") query: String,
        @Header("lat") lat: String,
        @Header("long") longitude: String,
        @Header("intent") intent: String
    ): Response<RecipeSearchResponse>
}
