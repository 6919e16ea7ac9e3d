/*
 * Static methods that each write one view model argument into the same-named field of a
 * FendeMexOnBoardingFragment. The methods share no state and none depends on another, so they may
 * be called in any order. Each one overwrites its field with whatever reference it is given,
 * including null. The fragment lives in another package, so every field assigned here must be
 * public for these assignments to compile.
 */
package app.onboarding.multistore;

import basket.items.BasketViewModel;
import app.instore.payment.InStorePaymentViewModel;
import app.loyalty.burn.PaymentMethodsViewModel;
import app.fendemex.viewmodel.FendeMexViewModel;
import com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment.FendeMexOnBoardingFragment;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import homecards.AddCardViewModel;
import payment.cards.viewmodel2.CardsViewModel;
import scng.dashboard.viewmodel.ScngDashboardViewModel;
import store.select.StoreSelectViewModel;

public final class FendeMexOnBoardingFragment_MembersInjector {
  public static void injectBasketViewModel(FendeMexOnBoardingFragment instance, BasketViewModel basketViewModel) {
    instance.basketViewModel = basketViewModel;
  }

  /**
   * The argument is an InStorePaymentViewModel, so the fragment's inStoreNavigationViewModel field
   * must be declared with a type that accepts that class.
   */
  public static void injectInStoreNavigationViewModel(FendeMexOnBoardingFragment instance,
      InStorePaymentViewModel inStoreNavigationViewModel) {
    instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
  }

  public static void injectMAddCardOptionDecisionViewModel(FendeMexOnBoardingFragment instance, AddCardViewModel mAddCardOptionDecisionViewModel) {
    instance.mAddCardOptionDecisionViewModel = mAddCardOptionDecisionViewModel;
  }

  public static void injectMCardsViewModel(FendeMexOnBoardingFragment instance,
      CardsViewModel mCardsViewModel) {
    instance.mCardsViewModel = mCardsViewModel;
  }

  /**
   * Here the navigationViewModel field receives a FendeMexViewModel, so changing either the
   * field's type or this parameter's type means changing the other as well.
   */
  public static void injectNavigationViewModel(FendeMexOnBoardingFragment instance,
      FendeMexViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }

  public static void injectPaymentModeViewModel(FendeMexOnBoardingFragment instance, PaymentMethodsViewModel paymentModeViewModel) {
    instance.paymentModeViewModel = paymentModeViewModel;
  }

  public static void injectPermissionViewModel(FendeMexOnBoardingFragment instance,
      LocationPermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }

  public static void injectScngDashboardOptionsViewModel(FendeMexOnBoardingFragment instance,
      ScngDashboardViewModel scngDashboardOptionsViewModel) {
    instance.scngDashboardOptionsViewModel = scngDashboardOptionsViewModel;
  }

  public static void injectStoreViewModel(FendeMexOnBoardingFragment instance,
      StoreSelectViewModel storeViewModel) {
    instance.storeViewModel = storeViewModel;
  }
}
