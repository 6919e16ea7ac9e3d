/*
 * Builds an OkHttpClient carrying two interceptors, a HeaderInterceptor and a
 * UrlDecodeInterceptor, both resolved from providers and passed to
 * NetworkModule.createClientWithInterceptors. That method sets 30-second read and write and
 * 15-second connect timeouts and the component cache, then adds the header interceptor before the
 * URL-decode one. Each get() builds a new client.
 */
package app.di5;

import app.network2.HeaderInterceptor;
import app.network2.UrlDecodeInterceptor;

import javax.inject.Provider;

public final class NetworkClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
    private final NetworkModule module;
    private final Provider<HeaderInterceptor> headerInterceptorProvider;
    private final Provider<UrlDecodeInterceptor> urlDecodeInterceptorProvider;

    public NetworkClientFactory(NetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<UrlDecodeInterceptor> urlDecodeInterceptorProvider) {
        this.module = module;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.urlDecodeInterceptorProvider = urlDecodeInterceptorProvider;
    }

    public static NetworkClientFactory create(NetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider, Provider<UrlDecodeInterceptor> urlDecodeInterceptorProvider) {
        return new NetworkClientFactory(module, headerInterceptorProvider, urlDecodeInterceptorProvider);
    }

    public static okhttp3.OkHttpClient provideNetworkClient(NetworkModule module, HeaderInterceptor headerInterceptor, UrlDecodeInterceptor urlDecodeInterceptor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createClientWithInterceptors(headerInterceptor, urlDecodeInterceptor));
    }

    @Override // javax.inject.Provider
    public okhttp3.OkHttpClient get() {
        // The header interceptor is resolved before the URL-decode one, matching the module's
        // parameter order. OkHttp runs application interceptors in the order they are added, so on
        // each request the header interceptor runs before the URL-decode one.
        return provideNetworkClient(module, headerInterceptorProvider.get(), urlDecodeInterceptorProvider.get());
    }
}
