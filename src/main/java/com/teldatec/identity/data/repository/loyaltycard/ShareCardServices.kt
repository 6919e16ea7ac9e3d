/*
 * Retrofit endpoints for the shared loyalty card, extending LoyaltyCommonServices. Membership,
 * summary and transactions sit under customers/, and the summary and transaction calls take no
 * arguments, so nothing in those calls selects a store, language or card. Offers sit under
 * loyalty/{storeId}/{language}/share/. Every method suspends and returns a Retrofit Response, and
 * only createShare wraps its payload in BaseResponse.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.loyaltycard.CreateShareRequestBody
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.RewardCalResponse
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateOrDeactivateShareCouponResponse
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponResponse
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ShareCardServices : LoyaltyCommonServices {
    @POST("customers/loyalty-membership")
    suspend fun createShare(
        @Body body: CreateShareRequestBody?
    ): Response<BaseResponse<GeneratedCard>>

    @GET("customers/loyalty-info")
    suspend fun getShareSummary(
    ): Response<CardSummaryResponse>

    @GET("customers/loyalty-transactions")
    suspend fun getShareTransactionHistory(
    ): Response<TransactionListResponse>

    @GET("loyalty/{storeId}/{language}/share/listalloffers")
    suspend fun listAllShareOffers(
        @Path("storeId") inStoreId: String,
        @Path("language") inLang: String,
    ): Response<ShareCouponResponse>

    /**
     * Activation and deactivation share this one POST URL, so besides the store and language only
     * the request body can tell them apart.
     */
    @POST("loyalty/{storeId}/{language}/share/acceptoffer")
    suspend fun activateOrDeactivateShareCoupon(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body inRequest: ShareCouponActivateDeactivationRequest
    ): Response<ActivateOrDeactivateShareCouponResponse>

    /**
     * Retrofit URL-encodes the card number into the path; card 1234 requests
     * customers/loyalty/1234/milestones/spending.
     */
    @GET("customers/loyalty/{cardNumber}/milestones/spending")
    suspend fun getRewardCalData(
        @Path("cardNumber") cardNumber: String
    ): Response<RewardCalResponse>

}
