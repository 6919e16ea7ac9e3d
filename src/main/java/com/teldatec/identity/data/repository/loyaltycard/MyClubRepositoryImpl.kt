/*
 * Adapts a callback-style repository API onto two instances of the same club service interface,
 * one held as V1 and one as V3. Every method passes its service call to retryCall, collects the
 * resulting ViewState stream and sends each state to the caller's callbacks: Loading goes to
 * onLoading with its flag, RenderFailure goes to onError with its error entity, and RenderSuccess
 * goes to onSuccess. The methods share no state beyond the two service references, so they can be
 * called in any order, and each suspends while it collects.
 */
package com.teldatec.identity.data.repository.loyaltycard

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.loyalty.CouponActivationDeactivateRequest
import com.teldatec.identity.data.models.register.Card
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import com.teldatec.identity.domain.loyaltycard.cardsummary.CountrySpecificCardResponse
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse
import app.delivery.state.ViewState
import app.delivery.state.retryCall

/**
 * Each method is bound to one fixed service. Card summary, transaction history, country-specific
 * cards, club offers and card creation use the V1 instance, while generic offers and coupon
 * activation and deactivation use the V3 instance. Both are typed MyClubServices, so swapping them
 * at construction still compiles but reroutes those calls.
 */
class MyClubRepositoryImpl(
    private val myClubServicesV1: MyClubServices,
    private val myClubServicesV3: MyClubServices,
) : MyClubRepository {

    override suspend fun getCardSummery(storeId: String, language: String, onLoading: (Boolean) -> Unit, onSuccess: (CardSummaryResponse) -> Unit,
                                        onError: (ErrorEntity) -> Unit) {
        // onLoading can fire more than once per call, because every Loading state collected is
        // forwarded with whatever flag it carries. The success output is passed through whole,
        // with no unwrapping.
        retryCall {
            myClubServicesV1.getMyClubCardSummary(storeId, language)
        }.collect {
            when (it) {
                is ViewState.Loading -> onLoading(it.loading)
                is ViewState.RenderFailure -> onError(it.errorEntity)
                is ViewState.RenderSuccess -> onSuccess(it.output)
            }
        }
    }

    override suspend fun getTransactionHistory(storeId: String, language: String, onLoading: (Boolean) -> Unit, onSuccess: (TransactionListResponse) -> Unit, onError: (ErrorEntity) -> Unit) {
        retryCall {
            myClubServicesV1.getTransactionHistory(storeId, language)
        }.collect {
            when (it) {
                is ViewState.Loading -> onLoading(it.loading)
                is ViewState.RenderFailure -> onError(it.errorEntity)
                is ViewState.RenderSuccess -> onSuccess(it.output)
            }
        }
    }

    override suspend fun getCountrySpecificCards(storeId: String, languageCode: String, onLoading: (Boolean) -> Unit, onSuccess: (CountrySpecificCardResponse) -> Unit,
                                                 onError: (ErrorEntity) -> Unit) {
        retryCall {
            myClubServicesV1.getCountrySpecificCard(storeId, languageCode)
        }.collect {
            when (it) {
                is ViewState.Loading -> onLoading(it.loading)
                is ViewState.RenderFailure -> onError(it.errorEntity)
                is ViewState.RenderSuccess -> onSuccess(it.output)
            }
        }
    }

    /**
     * Unlike the summary, history and country-card methods, the success output is unwrapped to its
     * data field before reaching onSuccess, so callers receive CouponsData without the surrounding
     * envelope.
     */
    override suspend fun listAllClubOffers(storeId: String, language: String, onLoading: (Boolean) -> Unit, onSuccess: (CouponsData) -> Unit, onError: (ErrorEntity) -> Unit) {
        retryCall {
            myClubServicesV1.getCoupons(storeId, language)
        }.collect {
            when (it) {
                is ViewState.Loading -> onLoading(it.loading)
                is ViewState.RenderFailure -> onError(it.errorEntity)
                is ViewState.RenderSuccess -> onSuccess(it.output.data)
            }
        }
    }

    override suspend fun listAllGenericClubOffers(storeId: String, language: String, onLoading: (Boolean) -> Unit, onSuccess: (CouponsData) -> Unit, onError: (ErrorEntity) -> Unit) {
        retryCall {
            // Does the same unwrapping as listAllClubOffers, but goes through the V3 instance's
            // generic coupons call instead of V1.
            myClubServicesV3.getGenericCoupons(storeId, language)
        }.collect {
            when (it) {
                is ViewState.Loading -> onLoading(it.loading)
                is ViewState.RenderFailure -> onError(it.errorEntity)
                is ViewState.RenderSuccess -> onSuccess(it.output.data)
            }
        }
    }

    override suspend fun createCard(
        card: Card, registration: Boolean, cardExist: Boolean, storeId: String,
        language: String, onLoading: (Boolean) -> Unit, onSuccess: (GeneratedCard) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall {
            // The arguments are reordered: the service takes storeId and language first, then the
            // card and the two flags. Keep this mapping in step if either parameter list changes.
            myClubServicesV1.createCard(storeId, language, card, registration, cardExist)
        }.collect {
            when (it) {
                is ViewState.Loading -> onLoading(it.loading)
                is ViewState.RenderFailure -> onError(it.errorEntity)
                is ViewState.RenderSuccess -> onSuccess(it.output.data)
            }
        }
    }

    override suspend fun activateMyClubCoupons(
        storeId: String,
        language: String,
        couponActivationDeactivateRequest: CouponActivationDeactivateRequest,
        onLoading: (Boolean) -> Unit,
        onSuccess: (Boolean) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall {
            myClubServicesV3.activateCoupons(storeId, language, couponActivationDeactivateRequest)
        }.collect {
            when (it) {
                is ViewState.Loading -> onLoading(it.loading)
                is ViewState.RenderFailure -> onError(it.errorEntity)
                is ViewState.RenderSuccess -> {
                    // The response body is ignored and onSuccess always gets a constant true. A
                    // caller that shares one Boolean callback between activation and deactivation
                    // can therefore tell which operation succeeded.
                    onSuccess(true)
                }
            }
        }
    }


    override suspend fun deactivateMyClubCoupons(
        storeId: String,
        language: String,
        couponActivationDeactivateRequest: CouponActivationDeactivateRequest,
        onLoading: (Boolean) -> Unit,
        onSuccess: (Boolean) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall {
            myClubServicesV3.deactivateCoupons(storeId, language, couponActivationDeactivateRequest)
        }.collect {
            when (it) {
                is ViewState.Loading -> onLoading(it.loading)
                is ViewState.RenderFailure -> onError.invoke(it.errorEntity)
                is ViewState.RenderSuccess -> {
                    // The constant false mirrors activation's true. The Boolean marks which
                    // operation succeeded, not a value read from the server's reply.
                    onSuccess(false)
                }
            }
        }
    }
}
