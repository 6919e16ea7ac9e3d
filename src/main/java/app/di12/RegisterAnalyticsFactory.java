/*
 * Builds IRegisterAnalytics through IdentityModule.provideRegisterAnalytics from a Context and a
 * BaseSharedPreferences, each from its own provider. get() reads both providers and calls the
 * static provideRegisterAnalytics, which other callers can use directly when they hold both
 * values. create is a static shortcut for the constructor. The flow matches LoginAnalyticsFactory
 * but calls a different module method.
 */
package app.di12;

import android.content.Context;

import com.cysanex.base.utils.BaseSharedPreferences;

import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterAnalyticsFactory implements Factory<IRegisterAnalytics> {
    private final IdentityModule module;

    private final Provider<Context> contextProvider;

    /**
     * Source of the preferences given to the module as its second argument.
     */
    private final Provider<BaseSharedPreferences> utilsProvider;

    public RegisterAnalyticsFactory(IdentityModule module, Provider<Context> contextProvider,
                                    Provider<BaseSharedPreferences> utilsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
    }

    public static RegisterAnalyticsFactory create(IdentityModule module,
                                                  Provider<Context> contextProvider, Provider<BaseSharedPreferences> utilsProvider) {
        return new RegisterAnalyticsFactory(module, contextProvider, utilsProvider);
    }

    /**
     * Argument order follows provideRegisterAnalytics: context first, then preferences. The result
     * passes through Preconditions.checkNotNull.
     */
    public static IRegisterAnalytics provideRegisterAnalytics(IdentityModule module, Context context,
                                                              BaseSharedPreferences baseSharedPreferences) {
        return Preconditions.checkNotNull(module.provideRegisterAnalytics(context, baseSharedPreferences));
    }

    @Override
    public IRegisterAnalytics get() {
        // Both providers are read on every call, context first, and no analytics object is kept
        // between calls.
        return provideRegisterAnalytics(module, contextProvider.get(), utilsProvider.get());
    }
}
