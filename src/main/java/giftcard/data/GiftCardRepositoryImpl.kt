/*
 * Forwards validate and redeem to GiftCardApi, filling the store ID and language path segments
 * from shared preferences. Both values are read again on every call. A change of store or language
 * therefore reaches the next request without rebuilding the repository.
 */
package giftcard.data

import com.cysanex.base.utils.BaseSharedPreferences
import giftcard.model.RedeemGiftCardRequestModel
import giftcard.model.RedeemGiftCardResponseModel
import giftcard.model.ValidateGiftCardRequestModel
import giftcard.model.ValidateGiftCardResponseModel
import javax.inject.Inject
import retrofit2.Response

class GiftCardRepositoryImpl @Inject constructor(
    private val giftCardService: GiftCardApi,
    private val baseSharedPreferences: BaseSharedPreferences,
) : GiftCardRepository {

    override suspend fun validate(
        channelCode: String,
        request: ValidateGiftCardRequestModel
    ): Response<ValidateGiftCardResponseModel> {
        // Argument order must follow the API's parameter order: store ID, language, channel
        // header, then body.
        return giftCardService.validate(
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            channelCode,
            request
        )
    }

    override suspend fun redeem(
        channelCode: String,
        request: RedeemGiftCardRequestModel
    ): Response<RedeemGiftCardResponseModel> {
        // Reads the same preferences as validate, so both requests target whichever store and
        // language are current when called.
        return giftCardService.redeem(
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            channelCode,
            request
        )
    }

}
