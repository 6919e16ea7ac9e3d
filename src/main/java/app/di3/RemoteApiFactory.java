/*
 * Supplies RelevanceApi to Dagger by taking a Retrofit from retrofitProvider on each get() and
 * passing it to OrderServiceModule.provideRelevanceApi.
 */
package app.di3;

import app.api.RelevanceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteApiFactory implements Factory<RelevanceApi> {
    private final OrderServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RemoteApiFactory(OrderServiceModule module, Provider<Retrofit> retrofitProvider
                            ) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RelevanceApi get() {
        // The Retrofit is requested when get() runs, not in the constructor, so the provider is
        // consulted on every call.
        return provideRemoteApi(module,retrofitProvider.get());
    }

    public static RelevanceApi provideRemoteApi(OrderServiceModule module, Retrofit retrofit
                                                    ) {
        // A null result from the module makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRelevanceApi(
                retrofit));
    }
}
