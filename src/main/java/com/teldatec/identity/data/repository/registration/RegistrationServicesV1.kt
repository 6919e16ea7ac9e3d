/*
 * Loyalty card endpoints for creating a card, validating a card id and verifying it by SMS. Each
 * one posts a JSON body and sends a cardExist query flag. Retrofit's RxJava adapter does not send
 * a request until its Observable is subscribed, so callers must subscribe for anything to happen.
 */
package com.teldatec.identity.data.repository.registration

import com.jalladex.persistence.data.base.BaseResponse
import com.teldatec.identity.data.models.register.Card
import com.teldatec.identity.data.models.register.CardId
import com.teldatec.identity.data.models.register.CardIdData
import com.teldatec.identity.data.models.register.CardResponse
import com.teldatec.identity.data.models.register.GeneratedCard
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Unlike the other services these calls do not suspend and return Observable; every path is scoped by
 * storeId and language.
 */
interface RegistrationServicesV1 {
    /**
     * The registration flag travels as an HTTP header, not a query parameter, and Retrofit writes
     * it as the text true or false.
     */
    @POST("loyalty/{storeId}/{language}/cards")
    fun cards(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body card: Card,
        @Header("registration") registration: Boolean,
        @Query("cardExist") cardExist: Boolean
    ): Observable<BaseResponse<GeneratedCard>>

    @POST("loyalty/{storeId}/{language}/cards/validate")
    fun validate(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body cardId: CardId,
        @Query("cardExist") cardExist: Boolean
    ): Observable<BaseResponse<GeneratedCard>>

    /**
     * validateCard shares its route, body, query and response type with validate, so both issue
     * identical requests.
     */
    @POST("loyalty/{storeId}/{language}/cards/validate")
    fun validateCard(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body cardId: CardId,
        @Query("cardExist") cardExist: Boolean
    ): Observable<BaseResponse<GeneratedCard>>

    /**
     * Verification answers with CardResponse rather than the GeneratedCard returned by the other
     * three calls.
     */
    @POST("loyalty/{storeId}/{language}/cards/verify-sms")
    fun verify(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Body cardIdData: CardIdData,

        @Query("cardExist") cardExist: Boolean
    ): Observable<BaseResponse<CardResponse>>
}
