/*
 * Fetches a loyalty club summary for a store and language as an Observable; the language argument
 * fills the path segment named lang.
 */
package com.cysanex.base.feature.address.remote

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cms.myclub.HomeMyClubSummaryData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface LoyaltyApi {
    @GET("loyalty/{storeId}/{lang}/summary")
    fun getMyClubCardSummary(
        @Path("storeId") storeId: String,
        @Path("lang") language: String
    ): Observable<BaseResponse<HomeMyClubSummaryData>>
}
