/*
 * Dagger factory that supplies a BasketDao: get() pulls a FendeMexDatabase from its provider on
 * every call and passes it to DaoModule.provideBasketDao, with nothing cached here.
 */
package di3;

import com.jalladex.carrefouruae.fendemex.data.models.database.FendeMexDatabase;

import javax.inject.Provider;

import app.basket.db.BasketDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FendeMexDaoFactory implements Factory<BasketDao> {

    private final DaoModule module;
    private final javax.inject.Provider<FendeMexDatabase> databaseProvider;

    public FendeMexDaoFactory(DaoModule module, javax.inject.Provider<FendeMexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static BasketDao provideDao(DaoModule module,
                                       FendeMexDatabase database) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null BasketDao.
        return Preconditions.checkNotNullFromProvides(module.provideBasketDao(database));
    }

    public static FendeMexDaoFactory create(DaoModule module, Provider<FendeMexDatabase> databaseProvider) {
        return new FendeMexDaoFactory(module, databaseProvider);
    }

    @Override
    public BasketDao get() {
        return provideDao(module, databaseProvider.get());
    }
}
