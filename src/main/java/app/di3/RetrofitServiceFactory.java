package app.di3;

import app.api.PersonalizationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for PersonalizationApi built from the Retrofit instance that retrofitProvider supplies.
 */
public final class RetrofitServiceFactory implements Factory<PersonalizationApi> {
    private final PersonalizationModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(PersonalizationModule module, Provider<Retrofit> retrofitProvider
            ) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Resolves retrofitProvider on every call, so what is reused depends on how Retrofit is bound.
     */
    @Override
    public PersonalizationApi get() {
        return provideRetrofitService(module,retrofitProvider.get());
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static PersonalizationApi provideRetrofitService(PersonalizationModule module,
                                                            Retrofit retrofit
                                                            ) {
        return Preconditions.checkNotNullFromProvides(module.provideCategoriesService(retrofit
                ));
    }
}
