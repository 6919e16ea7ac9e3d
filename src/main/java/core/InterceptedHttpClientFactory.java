/*
 * Dagger factory for the OkHttpClient that HttpInterceptorModule.createOkHttpClient builds from a
 * ConfigHeaderInterceptor and a Context. get() resolves both providers on every call and passes
 * them to the static provideInterceptedHttpClient. Whether the client is shared therefore depends
 * on how the binding is scoped, not on this class.
 */
package core;

import android.content.Context;

import app.di5.HttpInterceptorModule;

import interceptor.ConfigHeaderInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class InterceptedHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final HttpInterceptorModule module;
    private final Provider<ConfigHeaderInterceptor> interceptorProvider;
    private final Provider<Context> contextProvider;

    public InterceptedHttpClientFactory(HttpInterceptorModule module, Provider<ConfigHeaderInterceptor> interceptorProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.contextProvider = contextProvider;
    }

    public static OkHttpClient provideInterceptedHttpClient(HttpInterceptorModule module, ConfigHeaderInterceptor interceptor, Context context) {
        // A null client from the module raises an exception here instead of reaching the code that
        // makes requests.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createOkHttpClient(interceptor, context));
    }

    public static InterceptedHttpClientFactory create(HttpInterceptorModule module, Provider<ConfigHeaderInterceptor> interceptorProvider, Provider<Context> contextProvider) {
        return new InterceptedHttpClientFactory(module, interceptorProvider, contextProvider);
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is resolved before the context, matching the parameter order of the
        // module method.
        return provideInterceptedHttpClient(this.module, this.interceptorProvider.get(), this.contextProvider.get());
    }
}
