/*
 * Dagger factory that supplies a StoreRepository by taking a StoreDao from its provider on each
 * get() and passing it to RepositoryModule.providesStoreRepository. The provider is asked again on
 * every call, so StoreDao instances are shared only if that provider shares them.
 */
package di3;

import app.store.data.StoreDao;
import app.store.data.StoreRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FendeMexRepositoryFactory implements Factory<StoreRepository> {

    private final RepositoryModule module;

    private final javax.inject.Provider<StoreDao> localDataSourceProvider;

    public FendeMexRepositoryFactory(RepositoryModule module, javax.inject.Provider<StoreDao> localDataSourceProvider) {
        this.module = module;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static FendeMexRepositoryFactory create(RepositoryModule module, javax.inject.Provider<StoreDao> localDataSourceProvider) {
        return new FendeMexRepositoryFactory(module, localDataSourceProvider);
    }

    public static StoreRepository provideRepository(RepositoryModule module,
                                                          StoreDao localSource) {
        // A null from the module triggers a NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.providesStoreRepository(localSource));
    }

    @Override
    public StoreRepository get() {
        return provideRepository(module, localDataSourceProvider.get());
    }
}
