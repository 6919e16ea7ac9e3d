package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Takes the same inputs as RetrofitGsonFactory.
 */
public final class RetrofitGsonV2Factory implements zn0.d_2<Retrofit> {

  private final NetworkModule module;
    private final Provider<gs0.n_2> okHttpClientProvider;
  private final Provider<GsonConverterFactory> gsonFactoryProvider;

    public RetrofitGsonV2Factory(NetworkModule networkModule, Provider<gs0.n_2> provider, Provider<GsonConverterFactory> provider2) {
        this.module = networkModule;
        this.okHttpClientProvider = provider;
        this.gsonFactoryProvider = provider2;
    }

    public static RetrofitGsonV2Factory create(NetworkModule networkModule, Provider<gs0.n_2> provider, Provider<GsonConverterFactory> provider2) {
        return new RetrofitGsonV2Factory(networkModule, provider, provider2);
    }

    /**
     * Only the module method differs from RetrofitGsonFactory: createRetrofitAlt replaces
     * createRetrofitDefault. Keep the argument order in step with it.
     */
    public static Retrofit provideRetrofitGsonV2(NetworkModule networkModule, gs0.n_2 HttpClient, GsonConverterFactory gsonConverterFactory) {
        Retrofit createRetrofitAlt = networkModule.createRetrofitAlt(HttpClient, gsonConverterFactory);
        return zn0.g_2.f(createRetrofitAlt);
    }

  @Override
  public Retrofit get() {
    // The client and the converter are taken fresh from their providers on each call.
    return provideRetrofitGsonV2(module, okHttpClientProvider.get(), gsonFactoryProvider.get());
  }
}
