/*
 * Dagger factory that supplies a StoreDao: each get() fetches a FendeMexDatabase from the provider
 * and passes it to DaoModule.providesStoreDao through the static provideLocalDataSource helper;
 * nothing is cached between calls.
 */
package di3;

import com.jalladex.carrefouruae.fendemex.data.models.database.FendeMexDatabase;

import app.store.data.StoreDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FendeMexLocalDataSourceFactory implements Factory<StoreDao> {

    private final DaoModule module;
    private final javax.inject.Provider<FendeMexDatabase> databaseProvider;

    public FendeMexLocalDataSourceFactory(DaoModule module, javax.inject.Provider<FendeMexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Same result as calling the constructor.
     */
    public static FendeMexLocalDataSourceFactory create(DaoModule module, javax.inject.Provider<FendeMexDatabase> databaseProvider) {
        return new FendeMexLocalDataSourceFactory(module, databaseProvider);
    }

    public static StoreDao provideLocalDataSource(DaoModule module,
                                                        FendeMexDatabase database) {
        // checkNotNullFromProvides throws NullPointerException when the module yields null, so a
        // StoreDao returned here is never null.
        return Preconditions.checkNotNullFromProvides(module.providesStoreDao(database));
    }

    @Override
    public StoreDao get() {
        return provideLocalDataSource(module, databaseProvider.get());
    }
}
