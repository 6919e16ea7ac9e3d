/*
 * Builds a LoyaltyCardUseCases on each get() call. It draws a MyClubRepository, a
 * ShareCardRepository and a BaseSharedPreferences from their providers and passes them to
 * LoyaltyCardModule.createLoyaltyCardUseCases. The static proxy holds the module call, so a caller
 * with the three values in hand can bypass the providers.
 */
package identity.loyalty.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository;
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository;
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoyaltyCardUseCases_Factory implements Factory<LoyaltyCardUseCases> {
    private final LoyaltyCardModule module;
    private final Provider<MyClubRepository> myClubRepositoryProvider;
    private final Provider<ShareCardRepository> shareCardRepositoryProvider;
    private final Provider<BaseSharedPreferences> helperProvider;

    public LoyaltyCardUseCases_Factory(LoyaltyCardModule module, Provider<MyClubRepository> myClubRepositoryProvider, Provider<ShareCardRepository> shareCardRepositoryProvider, Provider<BaseSharedPreferences> helperProvider) {
        this.module = module;
        this.myClubRepositoryProvider = myClubRepositoryProvider;
        this.shareCardRepositoryProvider = shareCardRepositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public LoyaltyCardUseCases get() {
        // Each call re-queries all three providers in argument order, so a new use case is built
        // every time unless the module returns a shared one.
        return proxyProvideLoyaltyCardUseCases(module, myClubRepositoryProvider.get(), shareCardRepositoryProvider.get(), helperProvider.get());
    }
    public static LoyaltyCardUseCases proxyProvideLoyaltyCardUseCases(LoyaltyCardModule loyaltyCardModule, MyClubRepository myClubRepository, ShareCardRepository shareCardRepository, BaseSharedPreferences helper) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // this method never returns null.
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createLoyaltyCardUseCases(myClubRepository, shareCardRepository, helper));
    }
}
