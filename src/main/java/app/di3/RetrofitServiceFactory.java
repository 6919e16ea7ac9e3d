/*
 * get() takes a Retrofit from retrofitProvider on every call and passes it, with the
 * PersonalizationModule, to the static provideRetrofitService, which asks providePersonalizeApi
 * for the service.
 */
package app.di3;

import app.api.PersonalizeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for PersonalizeApi built from the Retrofit instance that retrofitProvider supplies.
 */
public final class RetrofitServiceFactory implements Factory<PersonalizeApi> {
    private final PersonalizationModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(PersonalizationModule module, Provider<Retrofit> retrofitProvider
            ) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PersonalizeApi get() {
        // The provider is consulted when get() runs, not in the constructor.
        return provideRetrofitService(module,retrofitProvider.get());
    }

    public static PersonalizeApi provideRetrofitService(PersonalizationModule module,
                                                            Retrofit retrofit
                                                            ) {
        // A null from providePersonalizeApi makes checkNotNullFromProvides throw
        // NullPointerException instead of returning null.
        return Preconditions.checkNotNullFromProvides(module.providePersonalizeApi(retrofit
                ));
    }
}
