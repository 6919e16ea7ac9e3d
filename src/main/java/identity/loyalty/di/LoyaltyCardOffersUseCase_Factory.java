package identity.loyalty.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository;
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository;
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardOffersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyCardOffersUseCase_Factory implements Factory<LoyaltyCardOffersUseCase> {
    /**
     * Both repositories and the preferences go to the module in this order; a null from
     * createLoyaltyCardOffersUseCase throws NullPointerException instead of being injected.
     */
    public static LoyaltyCardOffersUseCase proxyProvideLoyaltyCardOffersUseCase(LoyaltyCardModule loyaltyCardModule, MyClubRepository myClubRepository, ShareCardRepository shareCardRepository, BaseSharedPreferences helper) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createLoyaltyCardOffersUseCase(myClubRepository, shareCardRepository, helper));
    }
}
