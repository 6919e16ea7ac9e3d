/*
 * Static helper that has LoyaltyCardModule build a ShareCardRepository from three
 * ShareCardServices, passed in the order service, serviceAlt, serviceAlt2. It throws
 * NullPointerException if the module returns null.
 */
package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository;
import com.teldatec.identity.data.repository.loyaltycard.ShareCardServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareCardRepository_Factory implements Factory<ShareCardRepository> {
    /**
     * The three parameters share one type, so the compiler cannot catch them being passed in the
     * wrong order.
     */
    public static ShareCardRepository proxyProvideShareCardRepository(LoyaltyCardModule loyaltyCardModule, ShareCardServices service, ShareCardServices serviceAlt, ShareCardServices serviceAlt2) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createShareCardRepository(service, serviceAlt, serviceAlt2));
    }
}
