package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Same inputs as the other Rx Retrofit factories.
 */
public final class RetrofitRxGsonV4Factory implements zn0.d_2<Retrofit> {

  private final NetworkModule module;
    private final Provider<gs0.n_2> okHttpClientProvider;
  private final Provider<RxJava3CallAdapterFactory> rxCallAdapterProvider;
    private final Provider<GsonConverterFactory> gsonFactoryProvider;

  public RetrofitRxGsonV4Factory(NetworkModule networkModule, Provider<gs0.n_2> provider, Provider<RxJava3CallAdapterFactory> provider2, Provider<GsonConverterFactory> provider3) {
    this.module = networkModule;
        this.okHttpClientProvider = provider;
    this.rxCallAdapterProvider = provider2;
        this.gsonFactoryProvider = provider3;
    }

    public static RetrofitRxGsonV4Factory create(NetworkModule networkModule, Provider<gs0.n_2> provider, Provider<RxJava3CallAdapterFactory> provider2, Provider<GsonConverterFactory> provider3) {
        return new RetrofitRxGsonV4Factory(networkModule, provider, provider2, provider3);
    }

    /**
     * Delegates to createRetrofitLegacy. Only that module method sets this binding apart, and the
     * client, adapter, converter order must match it.
     */
    public static Retrofit provideRetrofitRxGsonV4(NetworkModule networkModule, gs0.n_2 HttpClient, RxJava3CallAdapterFactory rxJava3CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        Retrofit createRetrofitLegacy = networkModule.createRetrofitLegacy(HttpClient, rxJava3CallAdapterFactory, gsonConverterFactory);
        return zn0.g_2.f(createRetrofitLegacy);
    }

  @Override
  public Retrofit get() {
    // Each get() resolves all three providers and calls the module anew.
    return provideRetrofitRxGsonV4(module, okHttpClientProvider.get(), rxCallAdapterProvider.get(), gsonFactoryProvider.get());
  }
}
