package app.di5;

import app.network2.HeaderInterceptor;
import app.network2.UrlDecodeInterceptor;

import javax.inject.Provider;

/**
 * Supplies the client from createClientWithInterceptors. That is createClient's setup plus a
 * URL-decode interceptor added after the header interceptor.
 */
public final class NetworkClientFactory implements zn0.d_2<gs0.n_2> {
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

    public static gs0.n_2 provideNetworkClient(NetworkModule module, HeaderInterceptor headerInterceptor, UrlDecodeInterceptor urlDecodeInterceptor) {
        return zn0.g_2.f(module.createClientWithInterceptors(headerInterceptor, urlDecodeInterceptor));
    }

    @Override // javax.inject.Provider
    public gs0.n_2 get() {
        // Both interceptors are fetched on each call. The argument order matches the order they
        // are handed to the client builder.
        return provideNetworkClient(module, headerInterceptorProvider.get(), urlDecodeInterceptorProvider.get());
    }
}
