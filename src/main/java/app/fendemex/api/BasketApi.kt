/*
 * Declares Retrofit POST endpoints that create a basket, add an item and update an item. Each
 * sends its request object as the body and emits a BaseResponse of BasketResponse through an
 * RxJava Observable, which makes the call only on subscription.
 */
package app.fendemex.api

import basket.request.AddItemToBasketRequest
import basket.request.CreateBasketRequest
import basket.request.UpdateItemInBasketRequest
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface BasketApi {
    @POST("fendemex/updateiteminbasket")
    fun updateBasketItem(
        @Body request: UpdateItemInBasketRequest
    ): Observable<BaseResponse<BasketResponse>>

    @POST("fendemex/creatbasket")
    fun createBasket(
        @Body request: CreateBasketRequest
    ): Observable<BaseResponse<BasketResponse>>

    @POST("fendemex/additemtobasket")
    fun addItemToBasket(
        @Body request: AddItemToBasketRequest
    ): Observable<BaseResponse<BasketResponse>>
}
