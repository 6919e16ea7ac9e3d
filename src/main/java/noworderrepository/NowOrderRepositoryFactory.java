/*
 * Dagger factory that makes a new NowOrderRepositoryImpl on each get(). The constructor and
 * create() only hold the two providers, so nothing is resolved until get() asks them.
 */
package noworderrepository;

import com.cysanex.base.utils.BaseSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import postorder.NowOrderRepositoryImpl;
import postorder.api.PostOrderApi;

/**
 * Builds the now-order repository (its @Inject constructor) on the post-order API and the
 * preferences.
 */
public final class NowOrderRepositoryFactory implements Factory<NowOrderRepositoryImpl> {
    /**
     * The wildcard lets a provider of any PostOrderApi subtype be passed.
     */
    private final Provider<? extends PostOrderApi> postOrderApiProvider;
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public NowOrderRepositoryFactory(Provider<? extends PostOrderApi> postOrderApiProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.postOrderApiProvider = postOrderApiProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    @Override
    public NowOrderRepositoryImpl get() {
        // Both providers are asked again on every call, so whether the API and preferences are
        // shared depends on how those providers are scoped.
        return new NowOrderRepositoryImpl(postOrderApiProvider.get(), baseSharedPreferencesProvider.get());
    }

    /**
     * A static entry point that does the same as the constructor.
     */
    public static NowOrderRepositoryFactory create(Provider<? extends PostOrderApi> postOrderApiProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new NowOrderRepositoryFactory(postOrderApiProvider, baseSharedPreferencesProvider);
    }
}
