package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements zn0.d_2<Retrofit> {
  private final NetworkModule module;
  private final Provider<gs0.n_2> okHttpClientProvider;

    public RetrofitFactory(NetworkModule networkModule, Provider<gs0.n_2> okHttpClientProvider) {
        this.module = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static RetrofitFactory create(NetworkModule networkModule, Provider<gs0.n_2> provider) {
        return new RetrofitFactory(networkModule, provider);
    }

    /**
     * Only the client is passed. createRetrofitPlain receives no converter or call adapter from
     * this factory.
     */
    public static Retrofit provideRetrofit(NetworkModule networkModule, gs0.n_2 okHttpClient) {
        Retrofit retrofit = networkModule.createRetrofitPlain(okHttpClient);
        return zn0.g_2.f(retrofit);
    }

  @Override
  public Retrofit get() {
    // The client is fetched from its provider on each get(), and no Retrofit is cached.
    return provideRetrofit(module, okHttpClientProvider.get());
  }
}
