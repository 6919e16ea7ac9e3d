/*
 * Adapts ApiClientFactory.createOkHttpClient into a Dagger Factory, so a component can ask for an
 * OkHttpClient through a Provider. The static provideHttpClient does the work and throws
 * NullPointerException if the module returns null; get() only feeds it the stored module.
 */
package app.network;

import okhttp3.OkHttpClient;
import app.network2.ApiRequestInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() takes the current interceptor from interceptorProvider and calls createOkHttpClient
 * again. Any reuse comes from whatever provider wraps this factory.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final ApiClientFactory factoryModule;
    private final Provider<ApiRequestInterceptor> interceptorProvider;

    /**
     * Stores both arguments without checks; a null module fails only on the first get().
     */
    public HttpClientFactory(ApiClientFactory module, Provider<ApiRequestInterceptor> interceptorProvider) {
        this.factoryModule = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static HttpClientFactory create(ApiClientFactory module, Provider<ApiRequestInterceptor> interceptorProvider) {
        return new HttpClientFactory(module, interceptorProvider);
    }

    public static OkHttpClient provideHttpClient(ApiClientFactory instance, ApiRequestInterceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(instance.createOkHttpClient(interceptor));
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient(this.factoryModule, this.interceptorProvider.get());
    }
}
