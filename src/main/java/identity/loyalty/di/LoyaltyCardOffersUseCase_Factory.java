/*
 * Builds a LoyaltyCardOffersUseCase on demand. It pulls a MyClubRepository, a ShareCardRepository
 * and a BaseSharedPreferences from three providers and hands them to
 * LoyaltyCardModule.createLoyaltyCardOffersUseCase. get() performs the lookups and delegates to
 * the static proxy, so the module call and its null check live in one place for both paths.
 */
package identity.loyalty.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository;
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository;
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardOffersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoyaltyCardOffersUseCase_Factory implements Factory<LoyaltyCardOffersUseCase> {
    private final LoyaltyCardModule module;
    private final Provider<MyClubRepository> myClubRepositoryProvider;
    private final Provider<ShareCardRepository> shareCardRepositoryProvider;
    private final Provider<BaseSharedPreferences> helperProvider;

    public LoyaltyCardOffersUseCase_Factory(LoyaltyCardModule module, Provider<MyClubRepository> myClubRepositoryProvider, Provider<ShareCardRepository> shareCardRepositoryProvider, Provider<BaseSharedPreferences> helperProvider) {
        this.module = module;
        this.myClubRepositoryProvider = myClubRepositoryProvider;
        this.shareCardRepositoryProvider = shareCardRepositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public LoyaltyCardOffersUseCase get() {
        // Providers are queried left to right (club repository, share card repository,
        // preferences) on every call; nothing is cached in this factory.
        return proxyProvideLoyaltyCardOffersUseCase(module, myClubRepositoryProvider.get(), shareCardRepositoryProvider.get(), helperProvider.get());
    }

    public static LoyaltyCardOffersUseCase proxyProvideLoyaltyCardOffersUseCase(LoyaltyCardModule loyaltyCardModule, MyClubRepository myClubRepository, ShareCardRepository shareCardRepository, BaseSharedPreferences helper) {
        // A null result from the module becomes a NullPointerException here rather than reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createLoyaltyCardOffersUseCase(myClubRepository, shareCardRepository, helper));
    }
}
