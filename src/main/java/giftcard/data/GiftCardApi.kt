/*
 * Declares the two gift card wallet calls, validate and redeem, as Retrofit suspend functions.
 * Both POST a request body to a path built from a store ID and a language code. They return the
 * raw Response, so callers can read status codes and error bodies themselves.
 */
package giftcard.data

import giftcard.model.RedeemGiftCardRequestModel
import giftcard.model.RedeemGiftCardResponseModel
import giftcard.model.ValidateGiftCardRequestModel
import giftcard.model.ValidateGiftCardResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface GiftCardApi {


    /**
     * The leading slash makes the path absolute, replacing any path in the base URL; a null
     * channelCode leaves the header out.
     */
    @POST("/v1/wallet/{storeId}/{language}/validate")
    suspend fun validate(
        @Path(value = "storeId") storeId: String,
        @Path(value = "language") languageCode: String,
        @Header(value = "channel-code") channelCode: String?,
        @Body request: ValidateGiftCardRequestModel
    ): Response<ValidateGiftCardResponseModel>

    /**
     * Takes the same path parameters and header as validate; only the final segment and the body
     * types differ.
     */
    @POST("/v1/wallet/{storeId}/{language}/redeem")
    suspend fun redeem(
        @Path(value = "storeId") storeId: String,
        @Path(value = "language") languageCode: String,
        @Header(value = "channel-code") channelCode: String?,
        @Body request: RedeemGiftCardRequestModel
    ): Response<RedeemGiftCardResponseModel>

}
