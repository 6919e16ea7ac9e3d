package app.di.usecase

import giftcard.model.RedeemGiftCardRequestModel
import giftcard.model.RedeemGiftCardResponseModel
import giftcard.model.ValidateGiftCardRequestModel
import giftcard.model.ValidateGiftCardResponseModel
import retrofit2.Response

/**
 * validateGiftCard sends a gift-card validate request and redeemGiftCard a redeem request;
 * both return the raw Retrofit Response.
 */
interface PaymentRemoteRepositoryContract {
    suspend fun validateGiftCard(code: String, request: ValidateGiftCardRequestModel): Response<ValidateGiftCardResponseModel>
    suspend fun redeemGiftCard(code: String, request: RedeemGiftCardRequestModel): Response<RedeemGiftCardResponseModel>
}
