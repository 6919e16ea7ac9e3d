/*
 * Routes to DualApiModule.provideSecondApi. get() fetches a Retrofit at call time, has the module
 * create a VoucherApi from it and rejects a null result. It differs from the first-API factory
 * only in which module method it calls.
 */
package app.injection.modules;

import checkout.api.VoucherApi;

import retrofit2.Retrofit;

public final class SecondaryApiFactory implements dagger.internal.Factory<VoucherApi> {
    private final DualApiModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public SecondaryApiFactory(DualApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public VoucherApi get() {
        return provideSecondApi(module, retrofitProvider.get());
    }

    public static VoucherApi provideSecondApi(DualApiModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSecondApi(retrofit));
    }
}
