/*
 * Retrofit contract for the base saved-card endpoints. Every method takes the API version as the
 * first path segment, so the caller chooses the version per request. getCards, addCard and
 * updateCard also carry store ID and language as path segments, while deleteCard and
 * deleteLoyaltyCard do not. Because results are wrapped in Response, non-2xx statuses come back as
 * values rather than exceptions.
 */
package app.di.storage

import com.teldatec.features.payment.cards.data.model.CardInfo
import cards.CardListResponse
import cards.DeleteCardEligibilityResponse
import cards.DeleteCardResponse
import cards.SaveCardResponse
import cards.UpdateCardRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CardsServiceBase {

    @GET("{version}/customers/{storeId}/{language}/cards")
    suspend fun getCards(
        @Path("version") version: String,
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("paymentGateway") paymentGateway: String
    ): Response<CardListResponse>

    @POST("{version}/customers/{storeId}/{language}/cards")
    suspend fun addCard(
        @Path("version") version: String,
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body card: CardInfo
    ): Response<SaveCardResponse>

    /**
     * The path has no store or language segment: the version value, then customers/cards/{cardId}.
     */
    @DELETE("{version}/customers/cards/{cardId}")
    suspend fun deleteCard(
        @Path("version") version: String,
        @Path("cardId") cardId: String
    ): Response<DeleteCardResponse>

    /**
     * updateCard sends paymentGateway as a query parameter and the UpdateCardRequest as a
     * JSON-serialized body together.
     */
    @PATCH("{version}/customers/{storeId}/{language}/cards/{cardId}")
    suspend fun updateCard(
        @Path("version") version: String,
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Path("cardId") cardId: String,
        @Query("paymentGateway") paymentGateway: String,
        @Body updateCardRequest: UpdateCardRequest
    ): Response<SaveCardResponse>

    /**
     * This route is a GET, and the loyalty card travels as a query parameter rather than in the
     * path.
     */
    @GET("{version}/unmannedstore/deletecard")
    suspend fun deleteLoyaltyCard(
        @Path("version") version: String,
        @Query("loyaltyCard") loyaltyCard : String): Response<DeleteCardEligibilityResponse>
}
