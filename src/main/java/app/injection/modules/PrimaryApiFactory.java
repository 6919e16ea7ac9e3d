package app.injection.modules;

import checkout.api.VoucherApi;

import retrofit2.Retrofit;

public final class PrimaryApiFactory implements dagger.internal.Factory<VoucherApi> {
    /**
     * This supplies the "first" VoucherApi.
     */
    public static VoucherApi provideFirstApi(DualApiModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFirstApi(retrofit));
    }
}
