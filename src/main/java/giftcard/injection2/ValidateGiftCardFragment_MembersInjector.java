/*
 * Fills the redemption and gift card view-model fields of a ValidateGiftCardFragment through
 * Dagger's MembersInjector interface. The providers given at construction are kept, and each
 * injectMembers call reads one value from each. It then hands those values to the static inject
 * methods, which assign the fields. A component can call those static methods with its own
 * instances and skip the providers.
 */
package giftcard.injection2;

import com.teldatec.features.payment.giftcard.view.fragment.ValidateGiftCardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.giftcard.viewmodel.GiftCardRedemptionViewModel;
import app.giftcard.viewmodel.GiftCardViewModel;

public final class ValidateGiftCardFragment_MembersInjector implements MembersInjector<ValidateGiftCardFragment> {
    private final Provider<GiftCardRedemptionViewModel> redemptionViewModelProvider;

    private final Provider<GiftCardViewModel> giftCardViewModelProvider;

    public ValidateGiftCardFragment_MembersInjector(Provider<GiftCardRedemptionViewModel> redemptionViewModelProvider,
            Provider<GiftCardViewModel> giftCardViewModelProvider) {
        this.redemptionViewModelProvider = redemptionViewModelProvider;
        this.giftCardViewModelProvider = giftCardViewModelProvider;
    }

    public static MembersInjector<ValidateGiftCardFragment> create(Provider<GiftCardRedemptionViewModel> redemptionViewModelProvider,
            Provider<GiftCardViewModel> giftCardViewModelProvider) {
        return new ValidateGiftCardFragment_MembersInjector(redemptionViewModelProvider, giftCardViewModelProvider);
    }

    @Override
    public void injectMembers(ValidateGiftCardFragment instance) {
        // Nothing is cached here: a second fragment gets whatever the providers return on their
        // next get(), so sharing depends on the providers' scope.
        injectGiftCardRedemptionViewModel(instance, redemptionViewModelProvider.get());
        injectGiftCardViewModel(instance, giftCardViewModelProvider.get());
    }

    public static void injectGiftCardRedemptionViewModel(ValidateGiftCardFragment validateGiftCardFragment, GiftCardRedemptionViewModel giftCardRedemptionViewModel) {
        // The field lives in a fragment in another package, so it must be public for this direct
        // write to compile.
        validateGiftCardFragment.giftCardRedemptionViewModel = giftCardRedemptionViewModel;
    }

    public static void injectGiftCardViewModel(ValidateGiftCardFragment validateGiftCardFragment, GiftCardViewModel giftCardViewModel) {
        validateGiftCardFragment.giftCardViewModel = giftCardViewModel;
    }
}
