/*
 * A Dagger Factory for the discover page API. Each get() takes a Retrofit from its provider and
 * asks the module to build the service from it.
 */
package discover;

import app.fendemex.api.DiscoverPageApi;
import app.velvevia.ui.ServiceModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The discover page API from ServiceModule.createScngDiscoverService.
 */
public final class DiscoverServiceFactory implements Factory<DiscoverPageApi> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DiscoverServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DiscoverServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DiscoverServiceFactory(module, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
     * service never reaches the caller.
     */
    public static DiscoverPageApi provideDiscoverService(ServiceModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.createScngDiscoverService(retrofit));
    }

    @Override
    public DiscoverPageApi get() {
        // This class caches nothing; whether repeated calls share one service depends on the
        // module and the Retrofit provider.
        return provideDiscoverService(module, retrofitProvider.get());
    }
}
