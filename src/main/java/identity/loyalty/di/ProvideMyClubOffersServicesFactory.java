/*
 * Supplies a MyClubServices from LoyaltyCardModule.provideMyClubServicesAlt. get() takes a
 * Retrofit from its provider and passes it, with the stored module, to the static proxy.
 */
package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.MyClubServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideMyClubOffersServicesFactory implements Factory<MyClubServices> {
    private final LoyaltyCardModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideMyClubOffersServicesFactory(LoyaltyCardModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MyClubServices get() {
        return proxyProvideMyClubOffersServices(module, retrofitProvider.get());
    }
    /**
     * This calls provideMyClubServicesAlt, not provideMyClubServices, so it yields the alternate
     * MyClubServices rather than the one from ProvideMyClubServicesFactory.
     */
    public static MyClubServices proxyProvideMyClubOffersServices(LoyaltyCardModule loyaltyCardModule, Retrofit retrofit) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.provideMyClubServicesAlt(retrofit));
    }
}
