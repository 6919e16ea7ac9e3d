/*
 * Produces a LoyaltyGenericOffersUseCase from a MyClubRepository and a BaseSharedPreferences. Both
 * come from providers in get() and are passed to
 * LoyaltyCardModule.createLoyaltyGenericOffersUseCase through the static proxy. Unlike the offers
 * and use-cases factories, it takes no ShareCardRepository.
 */
package identity.loyalty.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository;
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyGenericOffersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoyaltyGenericOffersUseCase_Factory implements Factory<LoyaltyGenericOffersUseCase> {
    private final LoyaltyCardModule module;
    private final Provider<MyClubRepository> myClubRepositoryProvider;
    private final Provider<BaseSharedPreferences> helperProvider;

    public LoyaltyGenericOffersUseCase_Factory(LoyaltyCardModule module, Provider<MyClubRepository> myClubRepositoryProvider, Provider<BaseSharedPreferences> helperProvider) {
        this.module = module;
        this.myClubRepositoryProvider = myClubRepositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public LoyaltyGenericOffersUseCase get() {
        // The repository provider is consulted before the preferences provider; both are asked
        // again on each call.
        return proxyProvideLoyaltyGenericOffersUseCase(module, myClubRepositoryProvider.get(), helperProvider.get());
    }

    public static LoyaltyGenericOffersUseCase proxyProvideLoyaltyGenericOffersUseCase(LoyaltyCardModule loyaltyCardModule, MyClubRepository myClubRepository, BaseSharedPreferences helper) {
        // A null from the module makes this throw NullPointerException instead of returning.
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createLoyaltyGenericOffersUseCase(myClubRepository, helper));
    }
}
