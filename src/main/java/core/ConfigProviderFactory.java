/*
 * Dagger factory that supplies the ConfigProvider made by
 * HttpInterceptorModule.createConfigProvider from the injected Context. get() resolves the Context
 * provider and calls the static helper on every call.
 */
package core;

import android.content.Context;

import app.di5.HttpInterceptorModule;

import config.ConfigProvider;

import javax.inject.Provider;

public final class ConfigProviderFactory implements dagger.internal.Factory<ConfigProvider> {
    private final HttpInterceptorModule module;
    private final Provider<Context> contextProvider;

    public ConfigProviderFactory(HttpInterceptorModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ConfigProvider provideConfigProvider(HttpInterceptorModule module, Context context) {
        // checkNotNullFromProvides throws if the module returns null, so this binding never yields
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createConfigProvider(context));
    }

    public static ConfigProviderFactory create(HttpInterceptorModule module, Provider<Context> contextProvider) {
        return new ConfigProviderFactory(module, contextProvider);
    }

    @Override
    public ConfigProvider get() {
        return provideConfigProvider(this.module, this.contextProvider.get());
    }
}
