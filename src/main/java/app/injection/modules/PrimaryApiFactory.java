package app.injection.modules;

import checkout.api.VoucherApi;

import retrofit2.Retrofit;

public final class PrimaryApiFactory implements zn0.d_2<VoucherApi> {
    /**
     * This supplies the "first" VoucherApi.
     */
    public static VoucherApi provideFirstApi(DualApiModule instance, Retrofit retrofit) {
        return zn0.g_2.f(instance.provideFirstApi(retrofit));
    }
}
