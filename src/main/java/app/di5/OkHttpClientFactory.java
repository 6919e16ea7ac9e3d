package app.di5;

public final class OkHttpClientFactory implements zn0.d_2<gs0.n_2> {

  private final NetworkModule module;

    public OkHttpClientFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static OkHttpClientFactory create(NetworkModule networkModule) {
        return new OkHttpClientFactory(networkModule);
    }

    /**
     * Static so the client can be built without a factory instance. Each call asks the module for
     * a new client.
     */
    public static gs0.n_2 provideOkHttpClient(NetworkModule networkModule) {
        gs0.n_2 HttpClient = networkModule.createDefaultClient();
        return zn0.g_2.f(HttpClient);
    }

  /**
   * Nothing is cached here, so every get() call goes back to createDefaultClient.
   */
  @Override
  public gs0.n_2 get() {
    return provideOkHttpClient(module);
  }
}
