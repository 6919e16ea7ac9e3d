/*
 * Adapts BasketDao to BasketRepository, wrapping DAO writes in Completables and returning the
 * DAO's Flowable unchanged.
 */
package app.basket.db

import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class BasketRepositoryImpl(private val basketDao: BasketDao) : BasketRepository {

    override fun insertBasketInfo(basketResponseEntity: BasketResponse): Completable {
        // The insert runs only on subscription, and the returned row id is discarded.
        return Completable.fromCallable {
            basketDao.insertBasketInfo(basketResponseEntity)
        }
    }

    override fun getBasketInfo(): Flowable<BasketResponse> {
        return basketDao.getBasketInfo
    }

    override fun clearBasketInfo(): Completable {
        return Completable.fromCallable {
            basketDao.clearBasketInfoTable()
            // Completable ignores this value.
            true
        }
    }
}
