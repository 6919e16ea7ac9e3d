/*
 * Creates ILoginAnalytics by taking a Context and a BaseSharedPreferences from separate providers
 * and handing them to IdentityModule.provideLoginAnalytics. get() gathers both values and calls
 * the static provideLoginAnalytics. Callers that already hold both values can call that method
 * themselves, and create is a static shortcut for the constructor.
 */
package app.di12;

import android.content.Context;

import com.cysanex.base.utils.BaseSharedPreferences;

import com.teldatec.identity.ui.login.analytics.ILoginAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginAnalyticsFactory implements Factory<ILoginAnalytics> {
    private final IdentityModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the preferences passed to the module as its second argument.
     */
    private final Provider<BaseSharedPreferences> utilsProvider;

    public LoginAnalyticsFactory(IdentityModule module, Provider<Context> contextProvider,
            Provider<BaseSharedPreferences> utilsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
    }

    public static LoginAnalyticsFactory create(IdentityModule module,
            Provider<Context> contextProvider, Provider<BaseSharedPreferences> utilsProvider) {
        return new LoginAnalyticsFactory(module, contextProvider, utilsProvider);
    }

    /**
     * Context goes first and preferences second, matching provideLoginAnalytics. The result goes
     * through Preconditions.checkNotNull.
     */
    public static ILoginAnalytics provideLoginAnalytics(IdentityModule module, Context context,
            BaseSharedPreferences baseSharedPreferences) {
        return Preconditions.checkNotNull(module.provideLoginAnalytics(context, baseSharedPreferences));
    }

    @Override
    public ILoginAnalytics get() {
        // The context provider is read before the preferences provider, matching the module's
        // argument order; both are read anew on every call.
        return provideLoginAnalytics(module, contextProvider.get(), utilsProvider.get());
    }
}
