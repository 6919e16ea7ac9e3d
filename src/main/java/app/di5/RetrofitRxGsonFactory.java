/*
 * Supplies a Retrofit from NetworkModule.createRetrofitRx using an OkHttpClient, an
 * RxJava3CallAdapterFactory and a GsonConverterFactory. get() resolves the three providers in that
 * order on each call, and the static provideRetrofitRxGson passes them to the module, throwing
 * NullPointerException if it returns null.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitRxGsonFactory implements dagger.internal.Factory<Retrofit> {

  private final NetworkModule module;
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    /**
     * Supplies the RxJava3 call adapter factory, the second argument after the client.
     */
    private final Provider<RxJava3CallAdapterFactory> rxCallAdapterProvider;
    private final Provider<GsonConverterFactory> gsonFactoryProvider;

    /**
     * The three providers are stored in parameter order; because their type parameters differ, a
     * swapped pair fails to compile.
     */
    public RetrofitRxGsonFactory(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<RxJava3CallAdapterFactory> provider2, Provider<GsonConverterFactory> provider3) {
    this.module = networkModule;
        this.okHttpClientProvider = provider;
    this.rxCallAdapterProvider = provider2;
        this.gsonFactoryProvider = provider3;
    }

    public static RetrofitRxGsonFactory create(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<RxJava3CallAdapterFactory> provider2, Provider<GsonConverterFactory> provider3) {
        return new RetrofitRxGsonFactory(networkModule, provider, provider2, provider3);
    }

    public static Retrofit provideRetrofitRxGson(NetworkModule networkModule, okhttp3.OkHttpClient HttpClient, RxJava3CallAdapterFactory rxJava3CallAdapterFactory, GsonConverterFactory gsonConverterFactory) {
        // RetrofitRxGsonV2 through V5 take these same three inputs and differ only in which
        // NetworkModule method they call.
        Retrofit createRetrofitRx = networkModule.createRetrofitRx(HttpClient, rxJava3CallAdapterFactory, gsonConverterFactory);
        return dagger.internal.Preconditions.checkNotNullFromProvides(createRetrofitRx);
    }

  @Override
  public Retrofit get() {
    return provideRetrofitRxGson(module, okHttpClientProvider.get(), rxCallAdapterProvider.get(), gsonFactoryProvider.get());
  }
}
