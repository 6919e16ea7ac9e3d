/*
 * Builds an OkHttpClient by passing a HeaderInterceptor from its provider to
 * NetworkModule.createClient. That method sets 30-second read and write and 15-second connect
 * timeouts, adds the cache from AppComponentHolder's component, and adds the interceptor.
 * RetrofitCFactory, RetrofitSFactory and RetrofitTFactory accept any Provider of this client type.
 */
package app.di5;

import app.network2.HeaderInterceptor;

import javax.inject.Provider;

public final class HttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
    private final NetworkModule module;
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public HttpClientFactory(NetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
        this.module = module;
        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    public static okhttp3.OkHttpClient provideHttpClient(NetworkModule module, HeaderInterceptor headerInterceptor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createClient(headerInterceptor));
    }

    public static HttpClientFactory create(NetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
        return new HttpClientFactory(module, headerInterceptorProvider);
    }

    @Override // javax.inject.Provider
    public okhttp3.OkHttpClient get() {
        // Each call resolves one interceptor and builds a new client with it.
        return provideHttpClient(this.module, this.headerInterceptorProvider.get());
    }
}
