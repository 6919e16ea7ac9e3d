/*
 * Fills the two view-model fields of a RedeemGiftCardFragment under Dagger's MembersInjector
 * contract. The instance keeps one Provider per field. injectMembers takes a value from each
 * provider and passes it to the matching static inject method, which writes the field. The static
 * methods work without an injector, so a component that already holds both view models can call
 * them directly.
 */
package giftcard.injection2;

import com.teldatec.features.payment.giftcard.view.fragment.RedeemGiftCardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.giftcard.viewmodel.GiftCardRedemptionViewModel;
import app.giftcard.viewmodel.GiftCardViewModel;

public final class RedeemGiftCardFragment_MembersInjector implements MembersInjector<RedeemGiftCardFragment> {
    private final Provider<GiftCardRedemptionViewModel> redemptionViewModelProvider;

    private final Provider<GiftCardViewModel> giftCardViewModelProvider;

    public RedeemGiftCardFragment_MembersInjector(Provider<GiftCardRedemptionViewModel> redemptionViewModelProvider,
            Provider<GiftCardViewModel> giftCardViewModelProvider) {
        this.redemptionViewModelProvider = redemptionViewModelProvider;
        this.giftCardViewModelProvider = giftCardViewModelProvider;
    }

    public static MembersInjector<RedeemGiftCardFragment> create(Provider<GiftCardRedemptionViewModel> redemptionViewModelProvider,
            Provider<GiftCardViewModel> giftCardViewModelProvider) {
        return new RedeemGiftCardFragment_MembersInjector(redemptionViewModelProvider, giftCardViewModelProvider);
    }

    @Override
    public void injectMembers(RedeemGiftCardFragment instance) {
        // Each injection asks both providers again, so whether fragments share a view model
        // depends on how those providers are scoped. The redemption model is set before the gift
        // card model.
        injectGiftCardRedemptionViewModel(instance, redemptionViewModelProvider.get());
        injectGiftCardViewModel(instance, giftCardViewModelProvider.get());
    }

    public static void injectGiftCardRedemptionViewModel(RedeemGiftCardFragment redeemGiftCardFragment, GiftCardRedemptionViewModel giftCardRedemptionViewModel) {
        // The field is written from another package, so it has to stay public for this to compile.
        redeemGiftCardFragment.giftCardRedemptionViewModel = giftCardRedemptionViewModel;
    }

    public static void injectGiftCardViewModel(RedeemGiftCardFragment redeemGiftCardFragment, GiftCardViewModel giftCardViewModel) {
        redeemGiftCardFragment.giftCardViewModel = giftCardViewModel;
    }
}
