/*
 * Has the module create a PlaceOrderApi from the given Retrofit and returns the value zn0.g_2.f
 * gives back.
 */
package app.injection.modules;

import checkout.api.PlaceOrderApi;

import retrofit2.Retrofit;

public final class SponsorListingApiFactory  implements zn0.d_2<PlaceOrderApi> {
    public static PlaceOrderApi create(SponsorListingModule instance, Retrofit retrofit) {
        return zn0.g_2.f(instance.providePlaceOrderApi(retrofit));
    }
}
