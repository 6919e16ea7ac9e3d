/*
 * Wraps the basket and store DAOs in their repository implementations, the last step after
 * DatabaseModule and DaoModule; each call builds a new instance.
 */
package di3

import app.basket.db.BasketDao
import app.basket.db.BasketRepository
import app.basket.db.BasketRepositoryImpl
import app.store.data.StoreDao
import app.store.data.StoreRepository
import app.store.data.StoreRepositoryImpl

class RepositoryModule {
    fun provideBasketRepository(basketDao: BasketDao): BasketRepository {
        return BasketRepositoryImpl(basketDao)
    }

    fun providesStoreRepository(storeDao: StoreDao): StoreRepository {
        return StoreRepositoryImpl(storeDao)
    }
}
