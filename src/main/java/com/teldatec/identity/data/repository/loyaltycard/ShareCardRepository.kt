/*
 * Declares the callback-style contract for the shared loyalty card: creating a membership, reading
 * the summary and transactions, listing and toggling offers, fetching help-center pages and
 * reading spending milestones by card number. Each method suspends, returns Unit and answers
 * through onLoading, a typed success callback or an ErrorEntity. Unlike in MyClubRepository, the
 * card summary takes no store or language, matching the parameterless
 * ShareCardServices.getShareSummary.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.loyalty.HelpCenterResposne
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.loyaltycard.CreateShareRequestBody
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.RewardCalResponse
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponResponse
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse

interface ShareCardRepository {
    /**
     * Because inCard comes after the callbacks, Kotlin's trailing-lambda syntax cannot be used for
     * onError here, so callers pass the callbacks by position or by name.
     */
    suspend fun createCard(
        onLoading: (isLoading: Boolean) -> Unit,
        onCreateCardSuccess: (response: GeneratedCard) -> Unit,
        onError: (error: ErrorEntity) -> Unit,
        inCard: CreateShareRequestBody

    )

    suspend fun getCardSummery(
        onLoading: (isLoading: Boolean) -> Unit,
        onSummaryCardSuccess: (response: CardSummaryResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    suspend fun getTransactionHistory(
        inStoreId: String,
        inLang: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onGetTransactionSuccess: (response: TransactionListResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    suspend fun listAllShareOffers(
        inStoreId: String,
        inLang: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onListAllOffersSuccess: (response: ShareCouponResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    /**
     * One method covers both directions, and its success callback gets only a Boolean, while
     * ShareCardServices.activateOrDeactivateShareCoupon returns
     * ActivateOrDeactivateShareCouponResponse, so an implementation must derive that flag.
     */
    suspend fun activateOrDeactivateCoupons(
        inStoreId: String,
        inLang: String,
        inRequest: ShareCouponActivateDeactivationRequest,
        onLoading: (isLoading: Boolean) -> Unit,
        onActivateListAllOffersSuccess: (response: Boolean) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    suspend fun getHelpCenterInfo(
        store: String,
        language: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (shareCardHomeResponseList: HelpCenterResposne) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )
    suspend fun getRewardCalData(
        onLoading: (isLoading: Boolean) -> Unit,
        cardNumber: String,
        onSuccess: (rewardCalResponse: RewardCalResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

}
