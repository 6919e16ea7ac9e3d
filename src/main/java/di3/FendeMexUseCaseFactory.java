/*
 * Dagger factory that supplies a BasketRepository: get() takes a BasketDao from its provider and
 * passes it to RepositoryModule.provideBasketRepository via the static provideUseCase helper,
 * asking the provider again on every get().
 */
package di3;

import app.basket.db.BasketDao;
import app.basket.db.BasketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FendeMexUseCaseFactory implements Factory<BasketRepository> {

    private final RepositoryModule module;
    private final javax.inject.Provider<BasketDao> daoProvider;

    public FendeMexUseCaseFactory(RepositoryModule module, javax.inject.Provider<BasketDao> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    public static BasketRepository provideUseCase(RepositoryModule module,
                                                            BasketDao basketDao) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so this
        // never returns null.
        return Preconditions.checkNotNullFromProvides(module.provideBasketRepository(basketDao));
    }

    public static FendeMexUseCaseFactory create(RepositoryModule module,
                                                 javax.inject.Provider<BasketDao> daoProvider) {
        return new FendeMexUseCaseFactory(module, daoProvider);
    }

    @Override
    public BasketRepository get() {
        return provideUseCase(module, daoProvider.get());
    }
}
