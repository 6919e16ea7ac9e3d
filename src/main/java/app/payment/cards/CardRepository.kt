/*
 * Declares suspending card operations, each returning a Retrofit Response so callers check HTTP
 * success and read the body themselves. CardRepositoryImpl implements it by delegation.
 */
package app.payment.cards

import cards.CardListResponse
import cards.DeleteCardEligibilityResponse
import cards.DeleteCardResponse
import cards.SaveCardResponse
import cards.UpdateCardRequest
import com.teldatec.features.payment.cards.data.model.CardInfo
import retrofit2.Response

interface CardRepository {

    /**
     * Returns a DeleteCardResponse; the implementation serves it with a delete call.
     */
    suspend fun fetchCards(id: String): Response<DeleteCardResponse>

    suspend fun fetchCardDetails(id: String): Response<CardListResponse>

    suspend fun addCard(info: CardInfo): Response<SaveCardResponse>

    suspend fun fetchCardStatus(id: String): Response<DeleteCardEligibilityResponse>

    suspend fun updateCard(
        cardId: String, userId: String,
        request: UpdateCardRequest
    ): Response<SaveCardResponse>
}
