package app.di5;

import app.network2.HeaderInterceptor;

import javax.inject.Provider;

/**
 * Supplies the createClient client: shared durations, component cache and header interceptor, but
 * not the URL-decode interceptor that NetworkClientFactory adds.
 */
public final class HttpClientFactory implements zn0.d_2<gs0.n_2> {
    private final NetworkModule module;
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public HttpClientFactory(NetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
        this.module = module;
        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    public static gs0.n_2 provideHttpClient(NetworkModule module, HeaderInterceptor headerInterceptor) {
        return zn0.g_2.f(module.createClient(headerInterceptor));
    }

    public static HttpClientFactory create(NetworkModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
        return new HttpClientFactory(module, headerInterceptorProvider);
    }

    @Override // javax.inject.Provider
    public gs0.n_2 get() {
        // The header interceptor is fetched per call, and a new client is built each time.
        return provideHttpClient(this.module, this.headerInterceptorProvider.get());
    }
}
