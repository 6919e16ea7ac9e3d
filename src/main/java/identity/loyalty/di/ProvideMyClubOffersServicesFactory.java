package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.MyClubServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProvideMyClubOffersServicesFactory implements Factory<MyClubServices> {
    /**
     * Calls provideMyClubServicesAlt, not provideMyClubServices; a null return throws
     * NullPointerException here.
     */
    public static MyClubServices proxyProvideMyClubOffersServices(LoyaltyCardModule loyaltyCardModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.provideMyClubServicesAlt(retrofit));
    }
}
