/*
 * Supplies a Retrofit from NetworkModule.createRetrofitAlt, given an OkHttpClient and a
 * GsonConverterFactory, both resolved from providers on every get() call.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitGsonV2Factory implements dagger.internal.Factory<Retrofit> {

  private final NetworkModule module;
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private final Provider<GsonConverterFactory> gsonFactoryProvider;

    /**
     * provider feeds the OkHttpClient and provider2 the GsonConverterFactory; the differing type
     * parameters make a swapped order a compile error.
     */
    public RetrofitGsonV2Factory(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<GsonConverterFactory> provider2) {
        this.module = networkModule;
        this.okHttpClientProvider = provider;
        this.gsonFactoryProvider = provider2;
    }

    public static RetrofitGsonV2Factory create(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<GsonConverterFactory> provider2) {
        return new RetrofitGsonV2Factory(networkModule, provider, provider2);
    }

    public static Retrofit provideRetrofitGsonV2(NetworkModule networkModule, okhttp3.OkHttpClient HttpClient, GsonConverterFactory gsonConverterFactory) {
        // Takes the same inputs as RetrofitGsonFactory; only the module method differs. A null
        // return is rejected with NullPointerException.
        Retrofit createRetrofitAlt = networkModule.createRetrofitAlt(HttpClient, gsonConverterFactory);
        return dagger.internal.Preconditions.checkNotNullFromProvides(createRetrofitAlt);
    }

  @Override
  public Retrofit get() {
    // The client is requested before the converter factory.
    return provideRetrofitGsonV2(module, okHttpClientProvider.get(), gsonFactoryProvider.get());
  }
}
