package app.injection.modules;

import checkout.api.VoucherApi;

import retrofit2.Retrofit;

public final class SecondaryApiFactory implements dagger.internal.Factory<VoucherApi> {
    /**
     * This supplies the "second" VoucherApi.
     */
    public static VoucherApi provideSecondApi(DualApiModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSecondApi(retrofit));
    }
}
