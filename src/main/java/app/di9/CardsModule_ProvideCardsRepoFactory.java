/*
 * Supplies CardsServiceQtrV3. get() resolves the Retrofit provider and passes it, with the stored
 * module, to provideCardsRepo, which delegates to provideCardsServiceQtrV3.
 */
package app.di9;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.storage.CardsServiceQtrV3;

/**
 * Builds CardsServiceQtrV3 through AppModule.provideCardsServiceQtrV3. The Retrofit comes from the
 * provider at get() time.
 */
public final class CardsModule_ProvideCardsRepoFactory implements Factory<CardsServiceQtrV3> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CardsModule_ProvideCardsRepoFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardsServiceQtrV3 get() {
    // Nothing is cached here, so each get() fetches Retrofit and calls the module method again.
    return provideCardsRepo(module, retrofitProvider.get());
  }

  public static CardsModule_ProvideCardsRepoFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CardsModule_ProvideCardsRepoFactory(module, retrofitProvider);
  }

  public static CardsServiceQtrV3 provideCardsRepo(AppModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException if the module returns null, so callers of this
    // method never receive null.
    return Preconditions.checkNotNull(instance.provideCardsServiceQtrV3(retrofit));
  }
}
