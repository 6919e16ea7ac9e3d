/*
 * Retrofit endpoints for the loyalty club under loyalty/{storeId}/{lang or language}/, extending
 * LoyaltyCommonServices so the card-type lookup and help-center call come with it. Every method
 * suspends and returns a Retrofit Response. Card creation and both coupon lists wrap their payload
 * in BaseResponse, while the summary, transactions and voucher toggles return their type directly,
 * so callers must unwrap each group differently.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.data.models.loyalty.CouponActivateDeactivateResponse
import com.teldatec.identity.data.models.loyalty.CouponActivationDeactivateRequest
import com.teldatec.identity.data.models.register.Card
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MyClubServices : LoyaltyCommonServices {
    /**
     * The registration flag is sent as a header and cardExist as a query parameter, both as true
     * or false text. For example, createCard("s1", "en", card, true, false) posts to
     * loyalty/s1/en/cards?cardExist=false with the header registration: true.
     */
    @POST("loyalty/{storeId}/{lang}/cards")
    suspend fun createCard(
        @Path("storeId") inStoreId: String,
        @Path("lang") inLang: String,
        @Body inCard: Card,
        @Header("registration") inRegistration: Boolean,
        @Query("cardExist") inCardExist: Boolean
    ): Response<BaseResponse<GeneratedCard>>

    @GET("loyalty/{storeId}/{lang}/summary")
    suspend fun getMyClubCardSummary(
        @Path("storeId") inStoreId: String,
        @Path("lang") inLang: String
    ): Response<CardSummaryResponse>

    @GET("loyalty/{storeId}/{language}/transactions")
    suspend fun getTransactionHistory(
        @Path("storeId") inStoreId: String,
        @Path("language") inLang: String
    ): Response<TransactionListResponse>

    @GET("loyalty/{storeId}/{language}/coupons")
    suspend fun getCoupons(
        @Path("storeId") inStoreId: String,
        @Path("language") inLang: String
    ): Response<BaseResponse<CouponsData>>

    @GET("loyalty/{storeId}/{language}/generic-offers")
    suspend fun getGenericCoupons(
        @Path("storeId") inStoreId: String,
        @Path("language") inLang: String,
    ): Response<BaseResponse<CouponsData>>

    @PUT("loyalty/{storeId}/{language}/activate-vouchers")
    suspend fun activateCoupons(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body inRequest: CouponActivationDeactivateRequest,
    ): Response<CouponActivateDeactivateResponse>

    @PUT("loyalty/{storeId}/{language}/deactivate-vouchers")
    suspend fun deactivateCoupons(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body inRequest: CouponActivationDeactivateRequest,
    ): Response<CouponActivateDeactivateResponse>

}
