/*
 * Dagger factory for StoreKeyApi. get() takes the Retrofit from its provider at each call and
 * hands it to the static provide method, which asks the module for the API.
 */
package substitute;

import app.fendemex.api.StoreKeyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import substitute.di.SubstituteModule;

/**
 * The store key API from SubstituteModule.provideStoreKeyApi.
 */
public final class SubstituteServiceFactory implements Factory<StoreKeyApi> {
    private final SubstituteModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SubstituteServiceFactory(SubstituteModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SubstituteServiceFactory create(SubstituteModule module, Provider<Retrofit> retrofitProvider) {
        return new SubstituteServiceFactory(module, retrofitProvider);
    }

    public static StoreKeyApi provideSubstituteService(SubstituteModule module, Retrofit retrofit) {
        // A null from the module fails here with an exception instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideStoreKeyApi(retrofit));
    }

    @Override
    public StoreKeyApi get() {
        // Each call asks the module again, so caching depends on the scope outside this factory.
        return provideSubstituteService(module, retrofitProvider.get());
    }
}
