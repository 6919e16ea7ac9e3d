/*
 * Suspend contract for saved-card operations. Each call returns the raw Retrofit Response, so
 * callers must check the success status and error body themselves.
 */
package app.di.storage

import com.teldatec.features.payment.cards.data.model.CardInfo
import cards.CardListResponse
import cards.DeleteCardEligibilityResponse
import cards.DeleteCardResponse
import cards.SaveCardResponse
import cards.UpdateCardRequest
import retrofit2.Response

interface CardsRepository {

    suspend fun getCards(paymentGateway: String): Response<CardListResponse>
    suspend fun addCard(card: CardInfo): Response<SaveCardResponse>
    suspend fun deleteCard(cardId: String): Response<DeleteCardResponse>
    suspend fun updateCard(cardId: String, paymentGateway: String, updateCardRequest: UpdateCardRequest)
            : Response<SaveCardResponse>
    /**
     * Unlike deleteCard, this method yields an eligibility response type.
     */
    suspend fun deleteLoyaltyCard(loyaltyCard: String): Response<DeleteCardEligibilityResponse>
}
