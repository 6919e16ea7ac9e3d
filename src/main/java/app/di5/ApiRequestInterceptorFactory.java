/*
 * Supplies an ApiRequestInterceptor on demand. It passes the current values of the application,
 * preferences and custom key logger providers to NetworkModule.createApiRequestInterceptor. The
 * factory stores only the module and the providers; get() reads every provider anew and keeps no
 * interceptor.
 */
package app.di5;

import android.app.Application;
import app.analytics.CustomKeyLogger;
import app.network2.ApiRequestInterceptor;
import com.cysanex.base.utils.BaseSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The ApiRequestInterceptor from NetworkModule.createApiRequestInterceptor (the header
 * interceptor's inputs).
 */
public final class ApiRequestInterceptorFactory implements Factory<ApiRequestInterceptor> {
    private final NetworkModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    private final Provider<CustomKeyLogger> customKeyLoggerProvider;

    public ApiRequestInterceptorFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<CustomKeyLogger> customKeyLoggerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.customKeyLoggerProvider = customKeyLoggerProvider;
    }

    public static ApiRequestInterceptorFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<CustomKeyLogger> customKeyLoggerProvider) {
        // Same as calling the constructor; a static entry point for building the factory.
        return new ApiRequestInterceptorFactory(module, applicationProvider, baseSharedPreferencesProvider, customKeyLoggerProvider);
    }

    public static ApiRequestInterceptor provideApiRequestInterceptor(NetworkModule module, Application application, BaseSharedPreferences baseSharedPreferences, CustomKeyLogger customKeyLogger) {
        // A null from the module throws a NullPointerException here instead of spreading. The
        // method is static, so callers already holding the values need no factory.
        return Preconditions.checkNotNullFromProvides(module.createApiRequestInterceptor(application, baseSharedPreferences, customKeyLogger));
    }

    @Override
    public ApiRequestInterceptor get() {
        // The providers are read in argument order on every call, so each get() builds its
        // interceptor from their current values.
        return provideApiRequestInterceptor(module, applicationProvider.get(), baseSharedPreferencesProvider.get(), customKeyLoggerProvider.get());
    }
}
