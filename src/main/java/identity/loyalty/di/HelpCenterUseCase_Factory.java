package identity.loyalty.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository;
import com.teldatec.identity.data.usecase.loyaltycard.HelpCenterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterUseCase_Factory implements Factory<HelpCenterUseCase> {
    /**
     * Delegates to createHelpCenterUseCase with the repository first and preferences second; a
     * null result is rejected with NullPointerException.
     */
    public static HelpCenterUseCase proxyProvideHelpCenterUseCase(LoyaltyCardModule loyaltyCardModule, ShareCardRepository shareCardRepository, BaseSharedPreferences helper) {
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createHelpCenterUseCase(shareCardRepository, helper));
    }
}
