package app.di12;

import app.contentcards.AnalyticsTracker;

import inject.Factory;
import inject.Preconditions2;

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
     * Preconditions2.checkNotNull.
     */
    public static AnalyticsTracker provideProfileService(BrazeModule module) {
        return Preconditions2.checkNotNull(module.provideBrazeTracker());
    }

    /**
     * Keeps no instance; each call goes back to the module.
     */
    @Override
    public AnalyticsTracker get() {
        return provideProfileService(module);
    }
}
