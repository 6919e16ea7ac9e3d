/*
 * Declares basket storage in RxJava terms: insert and clear return Completables, and reads return
 * a Flowable of BasketResponse.
 */
package app.basket.db

import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface BasketRepository {
    fun insertBasketInfo(basketResponseEntity: BasketResponse): Completable
    fun getBasketInfo(): Flowable<BasketResponse>
    fun clearBasketInfo(): Completable
}
