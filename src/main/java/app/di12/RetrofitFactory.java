/*
 * Builds the Retrofit instance through RipplModule.provideRipplRetrofit over an HttpClient taken
 * from the provider. get() reads the client and calls the static provideRetrofit, and create wraps
 * the constructor.
 */
package app.di12;

import javax.inject.Provider;

import http.HttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final RipplModule module;

  private final Provider<HttpClient> clientProvider;

  public RetrofitFactory(RipplModule module, Provider<HttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static RetrofitFactory create(RipplModule module, Provider<HttpClient> clientProvider) {
    return new RetrofitFactory(module, clientProvider);
  }

  /**
   * The Retrofit comes from provideRipplRetrofit over the given HttpClient and then passes
   * Preconditions.checkNotNull.
   */
  public static Retrofit provideRetrofit(RipplModule module, HttpClient client) {
    return Preconditions.checkNotNull(module.provideRipplRetrofit(client));
  }

  @Override
  public Retrofit get() {
    // Every get() looks up the client and calls the module again; this class keeps no Retrofit.
    return provideRetrofit(module, clientProvider.get());
  }
}
