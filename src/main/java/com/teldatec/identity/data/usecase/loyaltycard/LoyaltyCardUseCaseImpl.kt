/*
 * Sends each loyalty-card request to either the share-card repository or the club repository,
 * choosing by the isShareSupported flag each time a method runs. The caller's onLoading, onSuccess
 * and onError callbacks are passed on unchanged, except that reward data gets a milestone mapping
 * step first. Store ID, current language, mobile number and loyalty card number are read from
 * shared preferences when each call is made, so a preference change applies to the next request.
 * Results arrive only through the callbacks; no method returns a value.
 */
package com.teldatec.identity.data.usecase.loyaltycard

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.register.Card
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository
import com.teldatec.identity.domain.loyaltycard.CreateShareRequestBody
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.CountrySpecificCardResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.RewardCalResponse
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse

/**
 * Both overridden properties are mutable, so a holder can switch the routing or replace the
 * preferences source after construction without building a new use case.
 */
class LoyaltyCardUseCaseImpl(
    private val shareCardRepository: ShareCardRepository,
    private val myClubRepository: MyClubRepository,
    override var isShareSupported: Boolean,
    override var baseSharedPreferences: BaseSharedPreferences,
) : LoyaltyCardUseCases {

    override suspend fun fetchCardSummary(
        onLoading: (Boolean) -> Unit,
        onSuccess: (CardSummaryResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        if (isShareSupported) {
            // The share path needs no store ID or language; it gets only the callbacks.
            shareCardRepository.getCardSummery(onLoading, onSuccess, onError)
        } else {
            myClubRepository.getCardSummery(
                baseSharedPreferences.getStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                onLoading, onSuccess, onError
            )
        }
    }


    override suspend fun fetchShareRewardData(
        onLoading: (Boolean) -> Unit,
        onSuccess: (RewardCalResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // A request is made only when the matching milestone toggle is non-null. If
        // isShareSupported is true with no share milestone, or false with no club milestone,
        // nothing is called and none of the three callbacks fires, not even onLoading.
        if (isShareSupported && FeatureToggleHelperImp.getShareCardMilestone() != null) {
            shareCardRepository.getRewardCalData(onLoading,
                baseSharedPreferences.getLoyaltyCardNumber(),
                {
                    // The milestone is applied to the reward data, when present, before the same
                    // response goes to onSuccess. Null reward data skips the mapping, but success
                    // is still reported.
                    it.shareRewardCalData?.mapShareMilestone(FeatureToggleHelperImp.getShareCardMilestone())
                    onSuccess(it)
                },
                onError
            )
        } else if (!isShareSupported && FeatureToggleHelperImp.getMyClubMilestone() != null) {
            // This is the same request as the branch above; only the milestone mapping inside the
            // success wrapper differs.
            shareCardRepository.getRewardCalData(onLoading,
                baseSharedPreferences.getLoyaltyCardNumber(),
                {
                    it.shareRewardCalData?.mapMyClubMilestone(FeatureToggleHelperImp.getMyClubMilestone())
                    onSuccess(it)
                },
                onError
            )
        }
    }

    override suspend fun fetchTransactionHistory(
        onLoading: (Boolean) -> Unit,
        onSuccess: (TransactionListResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        shareCardRepository.getTransactionHistory(
            baseSharedPreferences.getStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            onLoading, onSuccess, onError
        )
    }


    override suspend fun getCountrySpecificCard(
        onLoading: (Boolean) -> Unit,
        onSuccess: (CountrySpecificCardResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        myClubRepository.getCountrySpecificCards(
            baseSharedPreferences.getStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            onLoading, onSuccess, onError
        )
    }


    override suspend fun getMyClubCoupons(
        onLoading: (Boolean) -> Unit,
        onSuccess: (CouponsData) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        myClubRepository.listAllClubOffers(
            baseSharedPreferences.getStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            onLoading, onSuccess, onError
        )
    }

    override suspend fun linkCard(
        cardNumber: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (response: GeneratedCard) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        if (isShareSupported) {
            // The share path sends only the fixed type value in the body, and cardNumber is not
            // used here.
            shareCardRepository.createCard(
                onLoading, onSuccess, onError,
                CreateShareRequestBody("share")
            )
        } else {
            // Card takes positional arguments: the stored mobile number fills two slots and the
            // rest are fixed literals. Reordering Card's constructor parameters would silently
            // shift these values.
            val model = Card(
                "en",
                cardNumber,
                "address",
                baseSharedPreferences.getMobileNumber(),
                "",
                baseSharedPreferences.getMobileNumber(),
                "What is your mobile number?",
                "mr"
            )
            myClubRepository.createCard(
                model,
                false, false, baseSharedPreferences.getStoreID(),
                baseSharedPreferences.getCurrentLanguage(), onLoading, onSuccess, onError
            )
        }

    }
}
