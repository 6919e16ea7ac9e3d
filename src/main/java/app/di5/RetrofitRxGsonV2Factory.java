/*
 * Supplies a Retrofit built by NetworkModule.createRetrofitRxAlt from an OkHttpClient, an
 * RxJava3CallAdapterFactory and a GsonConverterFactory. The constructor keeps one provider for
 * each input; get() resolves them in that order and hands them to the static
 * provideRetrofitRxGsonV2, which throws NullPointerException if the module returns null.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for creating Retrofit instances with RxJava3 and Gson support.
 */
public final class RetrofitRxGsonV2Factory implements dagger.internal.Factory<Retrofit> {

  /**
   * The module is fixed at construction; only the provider values are fetched again on each get().
   */
  private final NetworkModule module;
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private final Provider<RxJava3CallAdapterFactory> rxCallAdapterProvider;
  private final Provider<GsonConverterFactory> gsonFactoryProvider;

    public RetrofitRxGsonV2Factory(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<RxJava3CallAdapterFactory> provider2, Provider<GsonConverterFactory> provider3) {
        this.module = networkModule;
        this.okHttpClientProvider = provider;
        this.rxCallAdapterProvider = provider2;
        this.gsonFactoryProvider = provider3;
    }

    public static RetrofitRxGsonV2Factory create(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<RxJava3CallAdapterFactory> provider2, Provider<GsonConverterFactory> provider3) {
        return new RetrofitRxGsonV2Factory(networkModule, provider, provider2, provider3);
    }

    public static Retrofit provideRetrofitRxGsonV2(NetworkModule networkModule, okhttp3.OkHttpClient HttpClient, RxJava3CallAdapterFactory rxJava3CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        // The inputs match RetrofitRxGsonFactory exactly and only the module method differs, so
        // how this instance is configured depends solely on createRetrofitRxAlt.
        Retrofit createRetrofitRxAlt = networkModule.createRetrofitRxAlt(HttpClient, rxJava3CallAdapterFactory, gsonConverterFactory);
        return dagger.internal.Preconditions.checkNotNullFromProvides(createRetrofitRxAlt);
    }

  @Override
  public Retrofit get() {
    // If a provider throws, the providers after it are skipped and the module is not called.
    return provideRetrofitRxGsonV2(
        module, okHttpClientProvider.get(), rxCallAdapterProvider.get(), gsonFactoryProvider.get());
  }
}
