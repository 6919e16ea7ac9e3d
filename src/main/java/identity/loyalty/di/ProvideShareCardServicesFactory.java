/*
 * Static helper that obtains the primary ShareCardServices from
 * LoyaltyCardModule.provideShareCardServices and throws NullPointerException if the module returns
 * null.
 */
package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.ShareCardServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProvideShareCardServicesFactory implements Factory<ShareCardServices> {
    public static ShareCardServices proxyProvideShareCardServices(LoyaltyCardModule loyaltyCardModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.provideShareCardServices(retrofit));
    }
}
