/*
 * Dagger factory for FendeMexRecommendationApi: each get() takes a Retrofit from its provider and
 * passes it to the module's provideRecommendationApi, whose result is checked for null.
 */
package checkout;

import javax.inject.Provider;

import app.di.QbModule;
import app.network.api.FendeMexRecommendationApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds FendeMexRecommendationApi from QbModule.
 */
public final class CheckoutServiceFactory implements Factory<FendeMexRecommendationApi> {
  private final QbModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceFactory(QbModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FendeMexRecommendationApi get() {
    // The Retrofit provider is read on each call; no instance is cached here.
    return provideRecommendationApi(module, retrofitProvider.get());
  }

  public static CheckoutServiceFactory create(QbModule module, Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceFactory(module, retrofitProvider);
  }

  public static FendeMexRecommendationApi provideRecommendationApi(QbModule instance, Retrofit retrofit) {
    // A null from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationApi(retrofit));
  }
}
