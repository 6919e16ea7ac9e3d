/*
 * Declares the callback-style contract for the loyalty club card: finding country card types,
 * creating a card, reading its summary and transactions, listing club and generic offers, and
 * activating or deactivating coupons. Each method suspends, returns Unit and reports through an
 * onLoading flag, a typed success callback or an ErrorEntity. Inputs come first and callbacks
 * last, so a caller can pass onError as a trailing lambda. The store ID and language arguments
 * line up with the storeId and lang path segments of MyClubServices.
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

interface MyClubRepository {
    suspend fun getCountrySpecificCards(
        inStoreId: String,
        inLang: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onCountrySpecificCardSuccess: (response: CountrySpecificCardResponse) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    /**
     * inRegistration and inCardExist correspond to the registration header and the cardExist query
     * parameter of MyClubServices.createCard.
     */
    suspend fun createCard(
        inCard: Card,
        inRegistration: Boolean,
        inCardExist: Boolean,
        inStoreId: String,
        inLang: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onCreateCardSuccess: (response: GeneratedCard) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )
    suspend fun getCardSummery(
        storeId: String,
        language: String,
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

    suspend fun listAllClubOffers(
        inStoreId: String,
        inLang: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onListAllOffersSuccess: (response: CouponsData) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    suspend fun listAllGenericClubOffers(
        inStoreId: String,
        inLang: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onListAllOffersSuccess: (response: CouponsData) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    /**
     * The success callback, named onListAllOffersSuccess, receives only a Boolean, while
     * MyClubServices.activateCoupons returns CouponActivateDeactivateResponse, so an
     * implementation has to derive the flag from that response; deactivateMyClubCoupons follows
     * the same shape.
     */
    suspend fun activateMyClubCoupons(
        inStoreId: String,
        inLang: String,
        inRequest: CouponActivationDeactivateRequest,
        onLoading: (isLoading: Boolean) -> Unit,
        onListAllOffersSuccess: (response: Boolean) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )

    suspend fun deactivateMyClubCoupons(
        inStoreId: String,
        inLang: String,
        inRequest: CouponActivationDeactivateRequest,
        onLoading: (isLoading: Boolean) -> Unit,
        onListAllOffersSuccess: (response: Boolean) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    )
}
