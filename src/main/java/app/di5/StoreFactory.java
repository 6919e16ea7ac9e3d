/*
 * Despite its name, supplies the TrackingUrlSender2. Each get() calls
 * ProvidersModule.provideTrackingUrlSender, which makes a new HttpTrackingSender from
 * BackgroundTaskNetwork's background scope and client.
 */
package app.di5;

import app.analytics4.TrackingUrlSender2;

public final class StoreFactory implements dagger.internal.Factory<TrackingUrlSender2> {

    private final ProvidersModule module;

    public StoreFactory(ProvidersModule module) {
        this.module = module;
    }

    public static StoreFactory create(ProvidersModule module) {
        return new StoreFactory(module);
    }

    public static TrackingUrlSender2 provideTrackingUrlSender(ProvidersModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTrackingUrlSender());
    }

    @Override // javax.inject.Provider
    public TrackingUrlSender2 get() {
        return provideTrackingUrlSender(this.module);
    }
}
