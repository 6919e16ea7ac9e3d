package giftcard.injection2;

import com.teldatec.features.payment.giftcard.view.fragment.RedeemGiftCardFragment;

import dagger.MembersInjector;

import app.giftcard.viewmodel.GiftCardRedemptionViewModel;
import app.giftcard.viewmodel.GiftCardViewModel;

/**
 * Writes the fragment's view-model fields directly from another package, so those fields must stay
 * public; there is no null check on either argument.
 */
public final class RedeemGiftCardFragment_MembersInjector implements MembersInjector<RedeemGiftCardFragment> {
    public static void injectFirstDependency(RedeemGiftCardFragment redeemGiftCardFragment, GiftCardRedemptionViewModel repository) {
        redeemGiftCardFragment.giftCardRedemptionViewModel = repository;
    }

    public static void injectSecondDependency(RedeemGiftCardFragment redeemGiftCardFragment, GiftCardViewModel repository) {
        redeemGiftCardFragment.giftCardViewModel = repository;
    }
}
