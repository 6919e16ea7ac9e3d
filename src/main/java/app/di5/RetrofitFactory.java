/*
 * Supplies a Retrofit built by NetworkModule.createRetrofitPlain from an OkHttpClient only; unlike
 * the other Retrofit factories here, no converter or call adapter factory is passed in. get()
 * fetches the client from its provider on each call, and the static method rejects a null Retrofit
 * with NullPointerException.
 */
package app.di5;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
        this.module = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static RetrofitFactory create(NetworkModule networkModule, Provider<okhttp3.OkHttpClient> provider) {
        return new RetrofitFactory(networkModule, provider);
    }

    public static Retrofit provideRetrofit(NetworkModule networkModule, okhttp3.OkHttpClient okHttpClient) {
        Retrofit retrofit = networkModule.createRetrofitPlain(okHttpClient);
        return dagger.internal.Preconditions.checkNotNullFromProvides(retrofit);
    }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get());
  }
}
