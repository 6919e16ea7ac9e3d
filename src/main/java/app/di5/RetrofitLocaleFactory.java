/*
 * Supplies a Retrofit built by NetworkModule.createRetrofitScheduled from three inputs: an
 * OkHttpClient, a DataSourceProvider and a GsonConverterFactory. Unlike the Gson-only Retrofit
 * factories, it also takes a DataSourceProvider, which the module receives between the client and
 * the converter.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitLocaleFactory implements dagger.internal.Factory<Retrofit> {

  private final NetworkModule module;

    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    /**
     * Supplies the DataSourceProvider, which sits between the client and the converter factory in
     * the module call.
     */
    private final Provider<com.cysanex.base.utils.DataSourceProvider> utilsProvider;

  private final Provider<GsonConverterFactory> gsonFactoryProvider;

    /**
     * provider, provider2 and provider3 map to the client, DataSourceProvider and converter
     * factory, in that order.
     */
    public RetrofitLocaleFactory(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<com.cysanex.base.utils.DataSourceProvider> provider2, Provider<GsonConverterFactory> provider3) {
    this.module = networkModule;

        this.okHttpClientProvider = provider;

    this.utilsProvider = provider2;

        this.gsonFactoryProvider = provider3;
    }

    public static RetrofitLocaleFactory create(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider, Provider<com.cysanex.base.utils.DataSourceProvider> provider2, Provider<GsonConverterFactory> provider3) {
        return new RetrofitLocaleFactory(networkModule, provider, provider2, provider3);
    }

    public static Retrofit provideRetrofitLocale(NetworkModule networkModule, okhttp3.OkHttpClient HttpClient, com.cysanex.base.utils.DataSourceProvider dataSourceProvider, GsonConverterFactory gsonConverterFactory) {
        Retrofit createRetrofitScheduled = networkModule.createRetrofitScheduled(HttpClient, dataSourceProvider, gsonConverterFactory);
        // Throws NullPointerException if createRetrofitScheduled returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(createRetrofitScheduled);
    }

  @Override
  public Retrofit get() {
    // Providers are queried client first, then DataSourceProvider, then converter factory,
    // matching argument order.
    return provideRetrofitLocale(
        module, okHttpClientProvider.get(), utilsProvider.get(), gsonFactoryProvider.get());
  }
}
