package app.injection.modules;

import checkout.api.VoucherApi;

import retrofit2.Retrofit;

public final class SecondaryApiFactory implements zn0.d_2<VoucherApi> {
    /**
     * This supplies the "second" VoucherApi.
     */
    public static VoucherApi provideSecondApi(DualApiModule instance, Retrofit retrofit) {
        return zn0.g_2.f(instance.provideSecondApi(retrofit));
    }
}
