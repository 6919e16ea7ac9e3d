package identity.loyalty.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository;
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyGenericOffersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyGenericOffersUseCase_Factory implements Factory<LoyaltyGenericOffersUseCase> {
    /**
     * Unlike the other use-case factories here, this one takes no ShareCardRepository; the module
     * result is null-checked before it is returned.
     */
    public static LoyaltyGenericOffersUseCase proxyProvideLoyaltyGenericOffersUseCase(LoyaltyCardModule loyaltyCardModule, MyClubRepository myClubRepository, BaseSharedPreferences helper) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createLoyaltyGenericOffersUseCase(myClubRepository, helper));
    }
}
