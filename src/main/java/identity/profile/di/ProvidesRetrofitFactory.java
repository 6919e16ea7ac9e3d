package identity.profile.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesRetrofitFactory implements Factory<CountryApi> {
    /**
     * The CountryApi comes from the module using the given Retrofit, then Preconditions.checkNotNullFromProvides.
     */
    public static CountryApi provideRetrofit(IdentityModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideCountryApi(retrofit));
    }
}
