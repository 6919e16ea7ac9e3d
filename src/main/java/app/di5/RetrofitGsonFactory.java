/*
 * Supplies a Retrofit from NetworkModule.createRetrofitDefault, given an OkHttpClient and a
 * GsonConverterFactory. get() resolves the client first and then the converter factory, and the
 * static provideRetrofitGson throws NullPointerException if the module yields null.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitGsonFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  /**
   * Supplies the Gson converter factory passed as the module's second argument.
   */
  private final Provider<GsonConverterFactory> gsonFactoryProvider;

    public RetrofitGsonFactory(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<GsonConverterFactory> provider2) {
        this.module = networkModule;
        this.okHttpClientProvider = provider;
        this.gsonFactoryProvider = provider2;
    }

    public static RetrofitGsonFactory create(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<GsonConverterFactory> provider2) {
        return new RetrofitGsonFactory(networkModule, provider, provider2);
    }

    public static Retrofit provideRetrofitGson(NetworkModule networkModule, okhttp3.OkHttpClient HttpClient, GsonConverterFactory gsonConverterFactory) {
        // RetrofitGsonV2Factory takes the same two inputs but calls createRetrofitAlt, so which
        // Retrofit a consumer gets depends only on which of these factories backs it.
        Retrofit createRetrofitDefault = networkModule.createRetrofitDefault(HttpClient, gsonConverterFactory);
        return dagger.internal.Preconditions.checkNotNullFromProvides(createRetrofitDefault);
    }

  @Override
  public Retrofit get() {
    return provideRetrofitGson(this.module, this.okHttpClientProvider.get(), this.gsonFactoryProvider.get());
  }
}
