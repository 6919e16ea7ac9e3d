/*
 * Builds a HelpCenterUseCase each time it is asked. It resolves a ShareCardRepository and a
 * BaseSharedPreferences from their providers and passes both to
 * LoyaltyCardModule.createHelpCenterUseCase. The provider lookups happen in get(). The module call
 * lives in the static proxy method, which a component can call directly with values it already
 * holds.
 */
package identity.loyalty.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.loyaltycard.ShareCardRepository;
import com.teldatec.identity.data.usecase.loyaltycard.HelpCenterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelpCenterUseCase_Factory implements Factory<HelpCenterUseCase> {
    private final LoyaltyCardModule module;
    private final Provider<ShareCardRepository> shareCardRepositoryProvider;
    private final Provider<BaseSharedPreferences> helperProvider;

    public HelpCenterUseCase_Factory(LoyaltyCardModule module, Provider<ShareCardRepository> shareCardRepositoryProvider, Provider<BaseSharedPreferences> helperProvider) {
        this.module = module;
        this.shareCardRepositoryProvider = shareCardRepositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public HelpCenterUseCase get() {
        // Java evaluates arguments left to right, so the repository provider is asked before the
        // preferences provider.
        return proxyProvideHelpCenterUseCase(module, shareCardRepositoryProvider.get(), helperProvider.get());
    }
    public static HelpCenterUseCase proxyProvideHelpCenterUseCase(LoyaltyCardModule loyaltyCardModule, ShareCardRepository shareCardRepository, BaseSharedPreferences helper) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(loyaltyCardModule.createHelpCenterUseCase(shareCardRepository, helper));
    }
}
