/*
 * Implements CardRepository by forwarding each call unchanged to the injected CardsRepository.
 * There is no caching, mapping or error handling, so any exception from the remote call reaches
 * the caller directly.
 */
package app.payment.cards

import cards.CardListResponse
import cards.DeleteCardEligibilityResponse
import cards.DeleteCardResponse
import cards.SaveCardResponse
import cards.UpdateCardRequest
import com.teldatec.features.payment.cards.data.model.CardInfo
import app.di.storage.CardsRepository
import javax.inject.Inject
import retrofit2.Response

class CardRepositoryImpl @Inject constructor(
    private val remoteDataManager: CardsRepository
) :
    CardRepository {
    /**
     * The fetch name forwards to deleteCard with the same id.
     */
    override suspend fun fetchCards(id: String): Response<DeleteCardResponse> {
        return remoteDataManager.deleteCard(id)
    }

    override suspend fun fetchCardDetails(id: String): Response<CardListResponse> {
        return remoteDataManager.getCards(id)
    }

    override suspend fun addCard(info: CardInfo): Response<SaveCardResponse> {
        return remoteDataManager.addCard(info)
    }

    /**
     * Forwards to deleteLoyaltyCard, whose response type is the delete-eligibility result.
     */
    override suspend fun fetchCardStatus(id: String): Response<DeleteCardEligibilityResponse> {
        return remoteDataManager.deleteLoyaltyCard(id)
    }

    override suspend fun updateCard(
        cardId: String,
        userId: String,
        request: UpdateCardRequest
    ): Response<SaveCardResponse> {
        return remoteDataManager.updateCard(cardId, userId, request)
    }
}
