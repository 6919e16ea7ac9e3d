package app.network;

import okhttp3.OkHttpClient;
import app.network2.ApiRequestInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() takes the current interceptor from dependencyProvider and calls createOkHttpClient
 * again. Any reuse comes from whatever provider wraps this factory.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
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
    public static OkHttpClient provideHttpClient(ApiClientFactory instance, ApiRequestInterceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(instance.createOkHttpClient(interceptor));
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient(this.factoryModule, this.dependencyProvider.get());
    }
}
