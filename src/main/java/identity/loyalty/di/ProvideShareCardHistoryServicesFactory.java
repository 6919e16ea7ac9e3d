/*
 * Static helper that obtains a ShareCardServices from
 * LoyaltyCardModule.provideShareCardServicesAlt2, the third of the module's ShareCardServices
 * variants, and throws NullPointerException if it yields null.
 */
package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.ShareCardServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProvideShareCardHistoryServicesFactory implements Factory<ShareCardServices> {
    public static ShareCardServices proxyProvideShareCardHistoryServices(LoyaltyCardModule loyaltyCardModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.provideShareCardServicesAlt2(retrofit));
    }
}
