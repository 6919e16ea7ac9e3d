/*
 * Retrofit endpoints for the profile area: one PUT changes the user's country for a store and
 * language, and one GET reads the store's country-specific loyalty card.
 */
package identity.profile.di

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.domain.country.ChangeCountryBody
import com.teldatec.identity.domain.loyaltycard.cardsummary.CountrySpecificCard
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface CountryApi {

    /**
     * Because the body is wrapped in Response, non-2xx replies arrive as values to inspect, while
     * the Observable errors only on transport or conversion failure.
     */
    @PUT("users/{storeId}/{language}/country")
    fun setCountryOfOperations(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body body: ChangeCountryBody,
    ): Observable<Response<BaseResponse<String?>>>

    /**
     * The user's club card of the store (the loyalty cards path of LoyaltyCommonServices).
     */
    @GET("loyalty/{storeId}/{lang}/cards")
    fun getCountrySpecificCard(
        @Path("storeId") storeId: String?,
        @Path("lang") lang: String?,
    ): Observable<Response<BaseResponse<CountrySpecificCard>>>
}
