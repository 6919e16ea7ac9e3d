package app.ftg.cart

import com.jalladex.carrefour.instore.util.PairProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class StoreDataSourceProvider @Inject constructor(): PairProvider<CoroutineDispatcher> {
    /**
     * Getters, so each read reads Dispatchers again and nothing is cached.
     */
    override val first: CoroutineDispatcher get() = Dispatchers.IO

    override val second: CoroutineDispatcher get() = Dispatchers.Main.immediate
}
