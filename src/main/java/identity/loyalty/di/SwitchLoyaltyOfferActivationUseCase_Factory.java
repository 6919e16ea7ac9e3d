/*
 * Static helper that builds a SwitchLoyaltyOfferActivationUseCase. It passes a MyClubRepository, a
 * ShareCardRepository and BaseSharedPreferences to
 * LoyaltyCardModule.createSwitchLoyaltyOfferActivationUseCase and turns a null result into a
 * NullPointerException.
 */
package identity.loyalty.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.loyaltycard.MyClubRepository;
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository;
import com.teldatec.identity.data.usecase.loyaltycard.SwitchLoyaltyOfferActivationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchLoyaltyOfferActivationUseCase_Factory implements Factory<SwitchLoyaltyOfferActivationUseCase> {
    public static SwitchLoyaltyOfferActivationUseCase proxyProvideSwitchLoyaltyOfferActivationUseCase(LoyaltyCardModule loyaltyCardModule, MyClubRepository myClubRepository, ShareCardRepository shareCardRepository, BaseSharedPreferences helper) {
        // Arguments follow the module method's order: club repository, share card repository,
        // preferences.
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createSwitchLoyaltyOfferActivationUseCase(myClubRepository, shareCardRepository, helper));
    }
}
