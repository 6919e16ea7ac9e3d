/*
 * Builds ICompleteProfileAnalytics objects from an IdentityModule, taking the Context from an
 * injected provider. The factory is made through create or the constructor. get() then reads the
 * Context and calls the static provideCompleteProfileAnalytics. If the module returns null,
 * Preconditions.checkNotNull throws a NullPointerException instead of returning it.
 */
package app.di12;

import android.content.Context;

import com.teldatec.identity.ui.profile.ICompleteProfileAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteProfileAnalyticsFactory implements Factory<ICompleteProfileAnalytics> {
    private final IdentityModule module;

    private final Provider<Context> contextProvider;

    public CompleteProfileAnalyticsFactory(IdentityModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CompleteProfileAnalyticsFactory create(IdentityModule module,
            Provider<Context> contextProvider) {
        return new CompleteProfileAnalyticsFactory(module, contextProvider);
    }

    /**
     * get() uses this too. The module's result goes through Preconditions.checkNotNull before it
     * is returned.
     */
    public static ICompleteProfileAnalytics provideCompleteProfileAnalytics(IdentityModule module,
            Context context) {
        return Preconditions.checkNotNull(module.provideCompleteProfileAnalytics(context));
    }

    @Override
    public ICompleteProfileAnalytics get() {
        // The Context is read here at call time, not in the constructor, so each call sees what
        // the provider gives at that moment.
        return provideCompleteProfileAnalytics(module, contextProvider.get());
    }
}
