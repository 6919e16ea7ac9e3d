package app.ftg.cart

import com.jalladex.carrefour.instore.util.PairProvider
import javax.inject.Inject
import or0.h0_2
import or0.z0_2

class StoreDataSourceProvider @Inject constructor(): PairProvider<h0_2> {
    /**
     * Expression bodies, so each call reads z0_2 again and nothing is cached.
     */
    override fun getFirst() = z0_2.b()

    override fun getSecond() = z0_2.c().f1()
}
