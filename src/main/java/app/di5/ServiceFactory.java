/*
 * Despite its name, supplies an AnalyticsEventHandler. Each get() resolves a Context and
 * BaseSharedPreferences and passes them to ProvidersModule.provideAnalyticsEventHandler, which
 * builds a new FirebaseAnalyticsTracker from them. ContextFactory and AppUtilsFactory produce the
 * types these two providers expect. The static provideAnalyticsEventHandler rejects a null result
 * with a NullPointerException.
 */
package app.di5;

import analytics.event.AnalyticsEventHandler;

import android.content.Context;

import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

public final class ServiceFactory implements dagger.internal.Factory<AnalyticsEventHandler> {
    private final ProvidersModule module;
    private final Provider<Context> contextProvider;
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public ServiceFactory(ProvidersModule module, Provider<Context> contextProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    public static ServiceFactory create(ProvidersModule module, Provider<Context> contextProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new ServiceFactory(module, contextProvider, baseSharedPreferencesProvider);
    }

    public static AnalyticsEventHandler provideAnalyticsEventHandler(ProvidersModule module, Context context, BaseSharedPreferences baseSharedPreferences) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalyticsEventHandler(context, baseSharedPreferences));
    }

    @Override
    public AnalyticsEventHandler get() {
        // The context is resolved before the preferences. Each call builds a new tracker, so
        // sharing one depends on scoping outside this class.
        return provideAnalyticsEventHandler(this.module, this.contextProvider.get(), this.baseSharedPreferencesProvider.get());
    }
}
