/*
 * Declares the single Retrofit call that posts a checkout request and emits the wrapped
 * CheckoutBasketResponse through an RxJava Observable.
 */
package app.network.api

import app.basket2.CheckoutBasketRequest
import app.basket2.CheckoutBasketResponse
import com.jalladex.persistence.data.base.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Checkout Call
 */
interface CheckoutApi {

    @POST("fendemex/checkoutbasket")
    fun checkoutBasket(
        @Body request: CheckoutBasketRequest
    ): Observable<BaseResponse<CheckoutBasketResponse>>

}
