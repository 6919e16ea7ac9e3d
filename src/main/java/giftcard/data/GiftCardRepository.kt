/*
 * Gift card calls that take only a channel code and a request body, leaving store and language
 * selection to the implementation.
 */
package giftcard.data

import giftcard.model.RedeemGiftCardRequestModel
import giftcard.model.RedeemGiftCardResponseModel
import giftcard.model.ValidateGiftCardRequestModel
import giftcard.model.ValidateGiftCardResponseModel
import retrofit2.Response

interface GiftCardRepository {
    /**
     * channelCode is non-null here, unlike the nullable header parameter of the API.
     */
    suspend fun validate(
        channelCode: String,
        request: ValidateGiftCardRequestModel
    ): Response<ValidateGiftCardResponseModel>

    suspend fun redeem(
        channelCode: String,
        request: RedeemGiftCardRequestModel
    ): Response<RedeemGiftCardResponseModel>

}
