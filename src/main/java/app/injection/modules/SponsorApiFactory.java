/*
 * Static helper that asks SponsorListingModule to create a CreateOrderApi from a Retrofit and
 * returns it through zn0.g_2.f.
 */
package app.injection.modules;

import checkout.api.CreateOrderApi;

import retrofit2.Retrofit;

public final class SponsorApiFactory implements zn0.d_2<CreateOrderApi> {
    public static CreateOrderApi provideSponsorApi(SponsorListingModule instance, Retrofit retrofit) {
        return zn0.g_2.f(instance.provideCreateOrderApi(retrofit));
    }
}
