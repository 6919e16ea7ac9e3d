/*
 * Supplies the injector with ReturnCreationRepository instances. Each get() asks the preferences
 * provider and then the returns API provider, and passes both to the repository's constructor.
 * Nothing is cached here, so every call builds a new repository.
 */
package app.postorderdata;

import app.network.orders.ReturnsApi;
import app.postorder.remote.ReturnCreationRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ReturnCreationRepository (its @Inject constructor) from the preferences and the returns
 * API providers, as the post-order component wires it.
 */
public final class ReturnCreationRepositoryFactory implements Factory<ReturnCreationRepository> {
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
    private final Provider<ReturnsApi> servicesProvider;

    public ReturnCreationRepositoryFactory(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<ReturnsApi> servicesProvider) {
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
        this.servicesProvider = servicesProvider;
    }

    @Override
    public ReturnCreationRepository get() {
        // The arguments must stay in this order, preferences and then the returns API, to match
        // the repository's constructor parameters.
        return new ReturnCreationRepository(baseSharedPreferencesProvider.get(), servicesProvider.get());
    }

    /**
     * Returns a factory that holds the two providers and calls neither until get().
     */
    public static ReturnCreationRepositoryFactory create(Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
            Provider<ReturnsApi> servicesProvider) {
        return new ReturnCreationRepositoryFactory(baseSharedPreferencesProvider, servicesProvider);
    }
}
