/*
 * Supplies CardsServiceBase. get() resolves the Retrofit provider and passes the result, with the
 * stored module, to provideCardsApi.
 */
package app.di9;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.storage.CardsServiceBase;

/**
 * Builds CardsServiceBase from AppModule.provideCardsServiceBase, using the Retrofit instance from
 * the provider.
 */
public final class CardsModule_ProvideCardsApiFactory implements Factory<CardsServiceBase> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CardsModule_ProvideCardsApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardsServiceBase get() {
    // Nothing is cached here, so each get() resolves Retrofit and calls the module method again.
    return provideCardsApi(module, retrofitProvider.get());
  }

  public static CardsModule_ProvideCardsApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CardsModule_ProvideCardsApiFactory(module, retrofitProvider);
  }

  public static CardsServiceBase provideCardsApi(AppModule instance, Retrofit retrofit) {
    // checkNotNull turns a null from the module into a NullPointerException at the moment the
    // value is provided.
    return Preconditions.checkNotNull(instance.provideCardsServiceBase(retrofit));
  }
}
