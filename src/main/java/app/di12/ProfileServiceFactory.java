/*
 * Supplies the AnalyticsTracker built by BrazeModule.provideBrazeTracker, which takes no
 * arguments. get() delegates to the static provideProfileService, and create wraps the
 * constructor.
 */
package app.di12;

import app.contentcards.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileServiceFactory implements Factory<AnalyticsTracker> {
    private final BrazeModule module;

    public ProfileServiceFactory(BrazeModule module) {
        this.module = module;
    }

    public static ProfileServiceFactory create(BrazeModule module) {
        return new ProfileServiceFactory(module);
    }

    /**
     * Needs only the module. The result of provideBrazeTracker passes through
     * Preconditions.checkNotNull.
     */
    public static AnalyticsTracker provideProfileService(BrazeModule module) {
        return Preconditions.checkNotNull(module.provideBrazeTracker());
    }

    @Override
    public AnalyticsTracker get() {
        // Each call asks the module again, and this factory holds no tracker of its own.
        return provideProfileService(module);
    }
}
