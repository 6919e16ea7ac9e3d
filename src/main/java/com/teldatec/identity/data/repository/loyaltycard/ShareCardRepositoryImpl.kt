/*
 * Implements ShareCardRepository by wrapping each service call in retryCall and collecting the
 * resulting view-state flow with a per-request collector that maps states to the caller's
 * callbacks. Three ShareCardServices instances are injected, and each method is bound to one of
 * them. The coupon, help center and offer calls use the V1 instance, the creation, summary and
 * reward calls use V2, and transaction history uses V3. Each method suspends until its flow
 * finishes, and results reach the caller only through the callbacks, never as return values.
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
import app.delivery.state.retryCall

/**
 * The three services share one type, so swapping them at construction still compiles but sends
 * each request to a different instance.
 */
class ShareCardRepositoryImpl(
    private val mShareServicesV1: ShareCardServices,
    private val mShareServicesV2: ShareCardServices,
    private val shareCardServicesV3: ShareCardServices
) : ShareCardRepository {
    /**
     * onSuccess receives only the accepted flag, not the full coupon response.
     */
    override suspend fun activateOrDeactivateCoupons(
        storeId: String,
        languageCode: String,
        request: ShareCouponActivateDeactivationRequest,
        onLoading: (Boolean) -> Unit,
        onSuccess: (Boolean) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall {
            mShareServicesV1.activateOrDeactivateShareCoupon(
                storeId,
                languageCode,
                request
            )
        }.collect(ActivateOrDeactivateCouponsCollector(onLoading, onError, onSuccess))
    }

    override suspend fun createCard(
        onLoading: (Boolean) -> Unit,
        onSuccess: (GeneratedCard) -> Unit,
        onError: (ErrorEntity) -> Unit,
        body: CreateShareRequestBody
    ) {
        // The body is passed through unchanged, and the collector unwraps the BaseResponse so that
        // onSuccess gets only the GeneratedCard.
        retryCall { mShareServicesV2.createShare(body) }
            .collect(CreateCardCollector(onLoading, onError, onSuccess))
    }

    override suspend fun getCardSummery(
        onLoading: (Boolean) -> Unit,
        onSuccess: (CardSummaryResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall { mShareServicesV2.getShareSummary() }.collect(
            CardSummeryCollector(
                onLoading,
                onError,
                onSuccess
            )
        )
    }

    override suspend fun getHelpCenterInfo(
        storeId: String,
        languageCode: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (HelpCenterResposne) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // The service takes languageCode before storeId, the reverse of this method's parameters.
        // Both are Strings, so the compiler would not catch a swap.
        retryCall { mShareServicesV1.getHomePage(languageCode, storeId) }.collect(
            HelpCenterInfoCollector(onLoading, onError, onSuccess)
        )
    }

    /**
     * In this method onLoading comes before cardNumber, unlike the parameter order of the other
     * methods.
     */
    override suspend fun getRewardCalData(
        onLoading: (Boolean) -> Unit,
        cardNumber: String,
        onSuccess: (RewardCalResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall { mShareServicesV2.getRewardCalData(cardNumber) }.collect(
            RewardCalDataCollector(
                onLoading,
                onError,
                onSuccess
            )
        )
    }

    override suspend fun getTransactionHistory(
        storeId: String,
        languageCode: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (TransactionListResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // storeId and languageCode are not sent with this request
        retryCall { shareCardServicesV3.getShareTransactionHistory() }.collect(
            TransactionHistoryCollector(
                onLoading,
                onError,
                onSuccess
            )
        )
    }

    override suspend fun listAllShareOffers(
        storeId: String,
        languageCode: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ShareCouponResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // Here storeId precedes languageCode, which matches this method's parameters.
        retryCall { mShareServicesV1.listAllShareOffers(storeId, languageCode) }.collect(
            ListAllShareOffersCollector(
                onLoading,
                onError,
                onSuccess
            )
        )
    }
}
