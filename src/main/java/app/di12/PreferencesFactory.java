/*
 * Supplies CouponTracker objects built by IdentityModule.provideTrackingService from a Context.
 * get() reads the Context from the held provider and calls the static providePreferences. That
 * method is also open to callers that already hold a Context, and create wraps the constructor.
 */
package app.di12;

import android.content.Context;

import app.rewards.tracking.CouponTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<CouponTracker> {
    private final IdentityModule module;

    private final Provider<Context> contextProvider;

    public PreferencesFactory(IdentityModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(IdentityModule module,
            Provider<Context> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }

    /**
     * Only the context is needed. The module's result passes through Preconditions.checkNotNull.
     */
    public static CouponTracker providePreferences(IdentityModule module, Context context) {
        return Preconditions.checkNotNull(module.provideTrackingService(context));
    }

    @Override
    public CouponTracker get() {
        // Nothing is cached; every call reads the provider and asks the module again.
        return providePreferences(module, contextProvider.get());
    }
}
