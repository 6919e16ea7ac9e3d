/*
 * Static helper that obtains a ShareCardServices from
 * LoyaltyCardModule.provideShareCardServicesAlt, not the primary provideShareCardServices, and
 * throws NullPointerException if it yields null.
 */
package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.ShareCardServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProvideShareCardOffersServicesFactory implements Factory<ShareCardServices> {
    public static ShareCardServices proxyProvideShareCardOffersServices(LoyaltyCardModule loyaltyCardModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.provideShareCardServicesAlt(retrofit));
    }
}
