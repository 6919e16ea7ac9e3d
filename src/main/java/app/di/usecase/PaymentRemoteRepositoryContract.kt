package app.di.usecase

import giftcard.model.RedeemGiftCardRequestModel
import giftcard.model.RedeemGiftCardResponseModel
import giftcard.model.ValidateGiftCardRequestModel
import giftcard.model.ValidateGiftCardResponseModel
import retrofit2.Response

/**
 * fetchOrderDetails sends a gift-card validate request and fetchAmendableOrders a redeem request;
 * both return the raw Retrofit Response.
 */
interface PaymentRemoteRepositoryContract {
    suspend fun fetchOrderDetails(code: String, request: ValidateGiftCardRequestModel): Response<ValidateGiftCardResponseModel>
    suspend fun fetchAmendableOrders(code: String, request: RedeemGiftCardRequestModel): Response<RedeemGiftCardResponseModel>
}
