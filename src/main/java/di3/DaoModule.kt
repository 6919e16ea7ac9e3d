/*
 * Builds the basket and store DAO implementations, each wrapping the FendeMexDatabase passed in;
 * RepositoryModule takes these DAOs as its inputs.
 */
package di3

import app.basket.db.BasketDao
import app.basket.db.BasketResponseDao
import app.store.data.StoreDao
import app.store.data.StoreDaoImpl
import com.jalladex.carrefouruae.fendemex.data.models.database.FendeMexDatabase

class DaoModule {
    fun provideBasketDao(database: FendeMexDatabase): BasketDao {
        return BasketResponseDao(database)
    }

    fun providesStoreDao(database: FendeMexDatabase): StoreDao {
        return StoreDaoImpl(database)
    }
}
