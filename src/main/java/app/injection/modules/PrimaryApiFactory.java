/*
 * Supplies the first VoucherApi of DualApiModule. get() fetches a Retrofit at call time and passes
 * it, with the module, to provideFirstApi, which has the module create the API and rejects a null
 * result.
 */
package app.injection.modules;

import checkout.api.VoucherApi;

import retrofit2.Retrofit;

public final class PrimaryApiFactory implements dagger.internal.Factory<VoucherApi> {
    private final DualApiModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public PrimaryApiFactory(DualApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public VoucherApi get() {
        return provideFirstApi(module, retrofitProvider.get());
    }

    public static VoucherApi provideFirstApi(DualApiModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFirstApi(retrofit));
    }
}
