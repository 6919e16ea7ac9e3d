/*
 * Declares basket storage operations: insert a BasketResponse, stream it as a Flowable, and clear
 * the table.
 */
package app.basket.db

import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import io.reactivex.rxjava3.core.Flowable

abstract class BasketDao {
    abstract fun insertBasketInfo(basketResponse: BasketResponse): Long?

    abstract val getBasketInfo: Flowable<BasketResponse>

    abstract fun clearBasketInfoTable()
}
