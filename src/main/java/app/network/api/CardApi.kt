package app.network.api

import cards.SaveCardResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.features.payment.cards.data.model.CardInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Card Call
 */
interface CardApi {

    //Payment Call
    @POST("customers/{storeId}/{language}/cards")
    fun addCard(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body cardInfo: CardInfo
    ): Observable<BaseResponse<SaveCardResponse>>

}
