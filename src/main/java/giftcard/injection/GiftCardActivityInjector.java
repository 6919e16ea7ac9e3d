package giftcard.injection;

import app.giftcard.viewmodel.GiftCardRedemptionViewModel;

import com.teldatec.features.payment.giftcard.view.activity.GiftCardActivity;

import dagger.MembersInjector;

public final class GiftCardActivityInjector implements MembersInjector<GiftCardActivity> {
  public static void injectMembers(GiftCardActivity instance,
      GiftCardRedemptionViewModel navigationViewModel) {
    // Assigns the field directly from another package, so navigationViewModel on GiftCardActivity
    // must stay public.
    instance.navigationViewModel = navigationViewModel;
  }
}
