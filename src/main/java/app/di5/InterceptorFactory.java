/*
 * Supplies a ConfigHeaderInterceptor by resolving a ConfigProvider and passing it to
 * HttpInterceptorModule.createInterceptor, which wraps it in a new interceptor. The same module's
 * createConfigProvider returns a NetworkUtils as a ConfigProvider, a matching source for
 * configProviderProvider. The static provideInterceptor rejects a null result with a
 * NullPointerException.
 */
package app.di5;

import config.ConfigProvider;

import interceptor.ConfigHeaderInterceptor;

import javax.inject.Provider;

public final class InterceptorFactory implements dagger.internal.Factory<ConfigHeaderInterceptor> {
    private final HttpInterceptorModule module;
    private final Provider<ConfigProvider> configProviderProvider;

    public InterceptorFactory(HttpInterceptorModule module, Provider<ConfigProvider> configProviderProvider) {
        this.module = module;
        this.configProviderProvider = configProviderProvider;
    }

    public static ConfigHeaderInterceptor provideInterceptor(HttpInterceptorModule module, ConfigProvider configProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInterceptor(configProvider));
    }

    public static InterceptorFactory create(HttpInterceptorModule module, Provider<ConfigProvider> configProviderProvider) {
        return new InterceptorFactory(module, configProviderProvider);
    }

    @Override // javax.inject.Provider
    public ConfigHeaderInterceptor get() {
        // One ConfigProvider is resolved and one interceptor is built per call; nothing is cached
        // here.
        return provideInterceptor(this.module, this.configProviderProvider.get());
    }
}
