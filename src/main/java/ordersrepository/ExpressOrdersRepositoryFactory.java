/*
 * Dagger factory that constructs a new express orders repository on each get(), fetching the
 * remote repository and the shared preferences from their providers at that moment. The static
 * create method only wraps the constructor.
 */
package ordersrepository;

import app.orders.repository.ExpressOrdersRepositoryImpl;
import app.postorder.ExpressOrdersRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the express orders repository (its @Inject constructor) on the remote repository and the
 * preferences.
 */
public final class ExpressOrdersRepositoryFactory implements Factory<ExpressOrdersRepositoryImpl> {
    /**
     * The wildcard type lets a provider of any ExpressOrdersRepository subtype be supplied, and
     * get() passes on its value as that interface.
     */
    private final Provider<? extends ExpressOrdersRepository> remoteRepoProvider;
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public ExpressOrdersRepositoryFactory(Provider<? extends ExpressOrdersRepository> remoteRepoProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.remoteRepoProvider = remoteRepoProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    @Override
    public ExpressOrdersRepositoryImpl get() {
        // The providers are called in constructor-argument order, remote repository first.
        return new ExpressOrdersRepositoryImpl(remoteRepoProvider.get(), baseSharedPreferencesProvider.get());
    }

    public static ExpressOrdersRepositoryFactory create(Provider<? extends ExpressOrdersRepository> remoteRepoProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new ExpressOrdersRepositoryFactory(remoteRepoProvider, baseSharedPreferencesProvider);
    }
}
