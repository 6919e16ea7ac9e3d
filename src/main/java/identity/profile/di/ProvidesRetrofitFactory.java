package identity.profile.di;

import retrofit2.Retrofit;

import zn0.d_2;
import zn0.g_2;

public final class ProvidesRetrofitFactory implements d_2<CountryApi> {
    /**
     * The CountryApi comes from the module using the given Retrofit, then g_2.f.
     */
    public static CountryApi provideRetrofit(IdentityModule instance, Retrofit retrofit) {
        return g_2.f(instance.provideCountryApi(retrofit));
    }
}
