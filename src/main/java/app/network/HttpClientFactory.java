package app.network;

import app.http.HttpClient;
import app.network2.ApiRequestInterceptor;

import javax.inject.Provider;

import zn0.d_2;
import zn0.g_2;

/**
 * Each get() takes the current interceptor from dependencyProvider and calls createOkHttpClient
 * again. Any reuse comes from whatever provider wraps this factory.
 */
public final class HttpClientFactory implements d_2<HttpClient> {
    private final ApiClientFactory factoryModule;
    private final Provider<ApiRequestInterceptor> dependencyProvider;

    public HttpClientFactory(ApiClientFactory module, Provider<ApiRequestInterceptor> dependencyProvider) {
        this.factoryModule = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static HttpClientFactory create(ApiClientFactory module, Provider<ApiRequestInterceptor> dependencyProvider) {
        return new HttpClientFactory(module, dependencyProvider);
    }

    /**
     * Static form, so the client can be built directly from a module and an interceptor.
     */
    public static HttpClient provideHttpClient(ApiClientFactory instance, ApiRequestInterceptor interceptor) {
        return g_2.f(instance.createOkHttpClient(interceptor));
    }

    @Override
    public HttpClient get() {
        return provideHttpClient(this.factoryModule, this.dependencyProvider.get());
    }
}
