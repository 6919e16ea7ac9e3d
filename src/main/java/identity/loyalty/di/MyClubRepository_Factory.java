/*
 * Static helper that has LoyaltyCardModule build a MyClubRepository from two MyClubServices passed
 * in the order service, then serviceAlt. It rejects a null result with a NullPointerException.
 */
package identity.loyalty.di;

import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository;
import com.teldatec.identity.data.repository.loyaltycard.MyClubServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyClubRepository_Factory implements Factory<MyClubRepository> {
    public static MyClubRepository proxyProvideMyClubRepository(LoyaltyCardModule loyaltyCardModule, MyClubServices service, MyClubServices serviceAlt) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createMyClubRepository(service, serviceAlt));
    }
}
