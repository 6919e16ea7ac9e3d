/*
 * Describes one snapshot of the loyalty card screen: a loading flag, an optional error, and
 * optional results for the card summary, share reward data, offers, transactions, the
 * country-specific card and the generated card. The nested data class implements it, and every
 * field except isLoading defaults to null, so copy can build a new state by naming only the fields
 * that change.
 */
package com.teldatec.identity.domain.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.CountrySpecificCardResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.ShareRewardCalData
import com.teldatec.identity.domain.loyaltycard.transactionsummery.LoyaltyTransactionList

sealed interface ILoyaltyCardUiState{
    /**
     * Has no default, so every state must say whether a load is in progress.
     */
    val isLoading : Boolean
    /**
     * Defaults to null in LoyaltyCardUiState, so no error is attached unless one is passed.
     */
    val errorMessages : ErrorEntity?
    val cardSummaryResponse: CardSummaryResponse?
    val rewardCalData: ShareRewardCalData?
    val loyaltyOfferDataList: List<LoyaltyOfferData>?
    val loyaltyGenericOfferDataList: List<LoyaltyOfferData>?
    val loyaltyTransactionList: List<LoyaltyTransactionList>?
    val countrySpecificCard: CountrySpecificCardResponse?
    val generatedCardResponse: GeneratedCard?

    data class LoyaltyCardUiState(
        override val isLoading: Boolean,
        override val errorMessages: ErrorEntity? = null,
        override val cardSummaryResponse: CardSummaryResponse? = null,
        override val rewardCalData: ShareRewardCalData? = null,
        override val loyaltyOfferDataList: List<LoyaltyOfferData>? = null,
        override val loyaltyGenericOfferDataList: List<LoyaltyOfferData>? = null,
        override val loyaltyTransactionList: List<LoyaltyTransactionList>? = null,
        override val countrySpecificCard: CountrySpecificCardResponse? = null,
        override val generatedCardResponse: GeneratedCard? = null,
    ): ILoyaltyCardUiState
}
