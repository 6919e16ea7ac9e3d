package giftcard.injection2;

import com.teldatec.features.payment.giftcard.view.fragment.ValidateGiftCardFragment;

import dagger.MembersInjector;

import app.giftcard.viewmodel.GiftCardRedemptionViewModel;
import app.giftcard.viewmodel.GiftCardViewModel;

/**
 * Same contract as the redeem injector: plain public-field writes with no null check, so a null
 * argument leaves that fragment field null.
 */
public final class ValidateGiftCardFragment_MembersInjector implements MembersInjector<ValidateGiftCardFragment> {
    public static void injectFirstDependency(ValidateGiftCardFragment validateGiftCardFragment, GiftCardRedemptionViewModel repository) {
        validateGiftCardFragment.giftCardRedemptionViewModel = repository;
    }

    public static void injectSecondDependency(ValidateGiftCardFragment validateGiftCardFragment, GiftCardViewModel repository) {
        validateGiftCardFragment.giftCardViewModel = repository;
    }
}
