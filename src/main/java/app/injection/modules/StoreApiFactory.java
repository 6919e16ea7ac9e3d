/*
 * Has StoreModule create a BnplTenuresApi from the given Retrofit and returns what zn0.g_2.f gives
 * back for it.
 */
package app.injection.modules;

import paymentapi.BnplTenuresApi;

import retrofit2.Retrofit;

public final class StoreApiFactory implements zn0.d_2<BnplTenuresApi> {
    public static BnplTenuresApi provideStoreApi(StoreModule instance, Retrofit retrofit) {
        return zn0.g_2.f(instance.provideStoreApi(retrofit));
    }
}
