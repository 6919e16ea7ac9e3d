package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.MyClubServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProvideMyClubServicesFactory implements Factory<MyClubServices> {
    /**
     * Supplies MyClubServices from provideMyClubServices; a null return throws
     * NullPointerException.
     */
    public static MyClubServices proxyProvideMyClubServices(LoyaltyCardModule loyaltyCardModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.provideMyClubServices(retrofit));
    }
}
