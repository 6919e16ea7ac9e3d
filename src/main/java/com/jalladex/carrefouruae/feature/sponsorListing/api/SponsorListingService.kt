/*
 * Retrofit endpoints for reading sponsored products, either for a category or for a search
 * keyword, and for posting order reports. Each call returns an RxJava Observable.
 */
package com.jalladex.carrefouruae.feature.sponsorListing.api

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SponsorListingService {

    /**
     * The caller's headers and query map go out with a categoryId query parameter, on the same
     * path the keyword search uses.
     */
    @GET("sponsored/products")
    fun getSponsorListing(
        @HeaderMap headers: MutableMap<String, String>,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("categoryId") categoryId: String
    ): Observable<SponsorListingResponse>

    /**
     * Same path and response type as the category call; only the final query parameter is keyword
     * instead of categoryId.
     */
    @GET("sponsored/products")
    fun getSearchSponsorListing(
        @HeaderMap headers: MutableMap<String, String>,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("keyword") keyword: String): Observable<SponsorListingResponse>

    /**
     * Sends the orders as the JSON body and reads the response as a plain String.
     */
    @POST("sponsored/report/orders")
    fun sendSponsorEventsToCitrus(@Body body: CitrusOrderFormat): Observable<String>
}
