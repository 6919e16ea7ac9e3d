/*
 * Implements PaymentRemoteRepositoryContract by passing each gift-card call unchanged to the
 * injected GiftCardRepository: validateGiftCard goes to validate and redeemGiftCard goes to
 * redeem. The code and request go straight through, and the Retrofit Response comes back as is,
 * with no status check or unwrapping.
 */
package app.di.usecase

import giftcard.data.GiftCardRepository
import giftcard.model.RedeemGiftCardRequestModel
import giftcard.model.RedeemGiftCardResponseModel
import giftcard.model.ValidateGiftCardRequestModel
import giftcard.model.ValidateGiftCardResponseModel
import javax.inject.Inject
import retrofit2.Response

class PaymentRemoteRepository @Inject constructor(private val remoteDataSource: GiftCardRepository) :
    PaymentRemoteRepositoryContract {
    override suspend fun validateGiftCard(
        code: String,
        request: ValidateGiftCardRequestModel
    ): Response<ValidateGiftCardResponseModel> {
        return remoteDataSource.validate(code, request)
    }

    override suspend fun redeemGiftCard(
        code: String,
        request: RedeemGiftCardRequestModel
    ): Response<RedeemGiftCardResponseModel> {
        return remoteDataSource.redeem(code, request)
    }
}
