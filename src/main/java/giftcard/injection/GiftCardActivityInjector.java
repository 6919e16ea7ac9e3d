/*
 * Members injector that assigns a GiftCardRedemptionViewModel to the navigationViewModel field of
 * a GiftCardActivity. The instance method asks its provider for a view model on each call and
 * passes it to the static overload, which can also be called directly with a view model already in
 * hand. The static overload writes the field from another package, so the field has to stay
 * public.
 */
package giftcard.injection;

import app.giftcard.viewmodel.GiftCardRedemptionViewModel;

import com.teldatec.features.payment.giftcard.view.activity.GiftCardActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardActivityInjector implements MembersInjector<GiftCardActivity> {
  private final Provider<GiftCardRedemptionViewModel> navigationViewModelProvider;

  public GiftCardActivityInjector(Provider<GiftCardRedemptionViewModel> navigationViewModelProvider) {
    this.navigationViewModelProvider = navigationViewModelProvider;
  }

  public static MembersInjector<GiftCardActivity> create(
      Provider<GiftCardRedemptionViewModel> navigationViewModelProvider) {
    return new GiftCardActivityInjector(navigationViewModelProvider);
  }

  @Override
  public void injectMembers(GiftCardActivity instance) {
    injectMembers(instance, navigationViewModelProvider.get());
  }

  public static void injectMembers(GiftCardActivity instance,
      GiftCardRedemptionViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }
}
