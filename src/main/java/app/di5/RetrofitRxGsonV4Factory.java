/*
 * Supplies a Retrofit produced by NetworkModule.createRetrofitLegacy from an OkHttpClient, an
 * RxJava3CallAdapterFactory and a GsonConverterFactory. Each get() call queries the three
 * providers afresh, client first, and delegates to the static provideRetrofitRxGsonV4.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitRxGsonV4Factory implements dagger.internal.Factory<Retrofit> {

  /**
   * Held for the factory's lifetime and passed unchanged to every provideRetrofitRxGsonV4 call.
   */
  private final NetworkModule module;
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private final Provider<RxJava3CallAdapterFactory> rxCallAdapterProvider;
    private final Provider<GsonConverterFactory> gsonFactoryProvider;

  /**
   * Parameter order is client, call adapter factory, converter factory, matching the module call.
   */
  public RetrofitRxGsonV4Factory(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<RxJava3CallAdapterFactory> provider2, Provider<GsonConverterFactory> provider3) {
    this.module = networkModule;
        this.okHttpClientProvider = provider;
    this.rxCallAdapterProvider = provider2;
        this.gsonFactoryProvider = provider3;
    }

    public static RetrofitRxGsonV4Factory create(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<RxJava3CallAdapterFactory> provider2, Provider<GsonConverterFactory> provider3) {
        return new RetrofitRxGsonV4Factory(networkModule, provider, provider2, provider3);
    }

    public static Retrofit provideRetrofitRxGsonV4(NetworkModule networkModule, okhttp3.OkHttpClient HttpClient, RxJava3CallAdapterFactory rxJava3CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        Retrofit createRetrofitLegacy = networkModule.createRetrofitLegacy(HttpClient, rxJava3CallAdapterFactory, gsonConverterFactory);
        // Any null from the module turns into a NullPointerException here, so a null return from
        // createRetrofitLegacy shows up at injection time rather than at first use.
        return dagger.internal.Preconditions.checkNotNullFromProvides(createRetrofitLegacy);
    }

  @Override
  public Retrofit get() {
    return provideRetrofitRxGsonV4(module, okHttpClientProvider.get(), rxCallAdapterProvider.get(), gsonFactoryProvider.get());
  }
}
