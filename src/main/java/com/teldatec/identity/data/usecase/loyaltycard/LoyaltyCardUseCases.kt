/*
 * Defines loyalty-card operations as suspend methods that report through onLoading, onSuccess and
 * onError callbacks instead of returning a result. It also exposes the preferences source and the
 * share-support flag as mutable properties, which implementations read to decide where and how
 * each request is sent.
 */
package com.teldatec.identity.data.usecase.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.CountrySpecificCardResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.RewardCalResponse
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse

interface LoyaltyCardUseCases {
    var baseSharedPreferences: BaseSharedPreferences
    var isShareSupported : Boolean
    /**
     * In LoyaltyCardUseCaseImpl, cardNumber is used only when isShareSupported is false.
     */
    suspend fun linkCard(
        cardNumber: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (response: GeneratedCard) -> Unit,
        onError: (ErrorEntity) -> Unit
    )
    suspend fun fetchCardSummary(
        onLoading: (Boolean) -> Unit,
        onSuccess: (CardSummaryResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    /**
     * Callers should not assume a callback will fire: LoyaltyCardUseCaseImpl makes no request when
     * the relevant milestone toggle is unset.
     */
    suspend fun fetchShareRewardData(
        onLoading: (Boolean) -> Unit,
        onSuccess: (RewardCalResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun fetchTransactionHistory(
        onLoading: (Boolean) -> Unit,
        onSuccess: (TransactionListResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun getCountrySpecificCard(
        onLoading: (Boolean) -> Unit,
        onSuccess: (CountrySpecificCardResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun getMyClubCoupons(
        onLoading: (Boolean) -> Unit,
        onSuccess: (CouponsData) -> Unit,
        onError: (ErrorEntity) -> Unit
    )
}
