/*
 * Produces a HeaderInterceptor by pulling an Application, BaseSharedPreferences and
 * CustomKeyLogger from three providers and passing them to NetworkModule.createHeaderInterceptor,
 * which constructs a new interceptor on each call. HttpClientFactory and NetworkClientFactory take
 * a Provider<HeaderInterceptor>, so this factory's output can feed the OkHttpClient instances they
 * build.
 */
package app.di5;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.network2.HeaderInterceptor;

import javax.inject.Provider;

import app.analytics.CustomKeyLogger;

/**
 * Despite its name, this supplies the HeaderInterceptor from
 * NetworkModule.createHeaderInterceptor. That is the interceptor type NetworkModule's client
 * builders accept.
 */
public final class DataSourceFactory implements dagger.internal.Factory<HeaderInterceptor> {
    private final NetworkModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Same preferences type that AppUtilsFactory supplies from KeyValueModule.
     */
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
    /**
     * Same logger type that ExecutorFactory supplies, where it is a CrashlyticsKeyLogger.
     */
    private final Provider<CustomKeyLogger> customKeyLoggerProvider;

    public DataSourceFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<CustomKeyLogger> customKeyLoggerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.customKeyLoggerProvider = customKeyLoggerProvider;
    }

    public static DataSourceFactory create(NetworkModule module, Provider<Application> applicationProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider, Provider<CustomKeyLogger> customKeyLoggerProvider) {
        return new DataSourceFactory(module, applicationProvider, baseSharedPreferencesProvider, customKeyLoggerProvider);
    }

    public static HeaderInterceptor provideHeaderInterceptor(NetworkModule module, Application application, BaseSharedPreferences baseSharedPreferences, CustomKeyLogger customKeyLogger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createHeaderInterceptor(application, baseSharedPreferences, customKeyLogger));
    }

    @Override // javax.inject.Provider
    public HeaderInterceptor get() {
        // Each call resolves all three providers and makes a fresh interceptor. Sharing one
        // interceptor between clients therefore depends on scoping set up outside this class.
        return provideHeaderInterceptor(this.module, this.applicationProvider.get(), this.baseSharedPreferencesProvider.get(), this.customKeyLoggerProvider.get());
    }
}
