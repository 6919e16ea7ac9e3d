/*
 * Both MyClubServices and ShareCardServices extend these Retrofit endpoints, so each of them
 * exposes the card-type lookup and the help-center pages.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.teldatec.identity.data.models.loyalty.HelpCenterResposne
import com.teldatec.identity.domain.loyaltycard.cardsummary.CountrySpecificCardResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface LoyaltyCommonServices {
    @GET("loyalty/{storeId}/{lang}/cards")
    suspend fun getCountrySpecificCard(
        @Path("storeId") inStoreId: String,
        @Path("lang") inLang: String,
    ): Response<CountrySpecificCardResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL, and the language goes in a lang header.
     */
    @GET("/v1/helpcenter/stores/{storeId}/landing-pages")
    suspend fun getHomePage(@Header("lang") lang: String, @Path("storeId") store: String,
    ): Response<HelpCenterResposne>
}
