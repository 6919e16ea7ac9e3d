/*
 * Retrofit contract for the Qatar card endpoints under payments/instrument. Unlike the base
 * service, these paths carry no version, store or language segment.
 */
package app.di.storage

import cards.CardListResponse
import cards.DeleteCardResponse
import cards.SaveCardResponse
import cards.UpdateCardRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface CardsServiceQtrV3 {
    @GET("payments/instrument")
    suspend fun getInstruments(
        @Query("instruments") instruments:String? = null
    ): Response<CardListResponse>

    @DELETE("payments/instrument/card/{cardId}")
    suspend fun deleteCard(
        @Path("cardId") cardId: String
    ): Response<DeleteCardResponse>

    @PATCH("payments/instrument/card/{cardId}")
    suspend fun updateInstrument(
        @Path("cardId") cardId: String,
        @Body updateCardRequest: UpdateCardRequest
    ): Response<SaveCardResponse>
}
