/*
 * Supplies OkHttpClient from NetworkModule.createDefaultClient alone; unlike the Retrofit
 * factories it has no provider inputs, so get() simply delegates to the static
 * provideOkHttpClient, which throws NullPointerException on a null client.
 */
package app.di5;

public final class OkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {

  private final NetworkModule module;

    public OkHttpClientFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static OkHttpClientFactory create(NetworkModule networkModule) {
        return new OkHttpClientFactory(networkModule);
    }

    public static okhttp3.OkHttpClient provideOkHttpClient(NetworkModule networkModule) {
        okhttp3.OkHttpClient HttpClient = networkModule.createDefaultClient();
        return dagger.internal.Preconditions.checkNotNullFromProvides(HttpClient);
    }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
