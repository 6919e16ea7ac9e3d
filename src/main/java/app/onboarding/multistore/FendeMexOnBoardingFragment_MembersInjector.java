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

/**
 * Static setters, one per fragment field; each stores its argument unchanged, with no null check.
 * The fragment sits in another package, so these fields must stay public for this class to
 * compile.
 */
public final class FendeMexOnBoardingFragment_MembersInjector {
  /**
   * Go by the parameter types, not their names: this one takes a BasketViewModel, and the methods
   * below follow the same pattern.
   */
  public static void injectNavigator(FendeMexOnBoardingFragment instance, BasketViewModel navigator) {
    instance.basketViewModel = navigator;
  }

  public static void injectAnalytics(FendeMexOnBoardingFragment instance,
      InStorePaymentViewModel analytics) {
    instance.inStoreNavigationViewModel = analytics;
  }

  public static void injectCartManager(FendeMexOnBoardingFragment instance, AddCardViewModel cartManager) {
    instance.mAddCardOptionDecisionViewModel = cartManager;
  }

  public static void injectConfig(FendeMexOnBoardingFragment instance,
      CardsViewModel config) {
    instance.mCardsViewModel = config;
  }

  public static void injectTracker(FendeMexOnBoardingFragment instance,
      FendeMexViewModel tracker) {
    instance.navigationViewModel = tracker;
  }

  public static void injectRouter(FendeMexOnBoardingFragment instance, PaymentMethodsViewModel router) {
    instance.paymentModeViewModel = router;
  }

  public static void injectViewModelFactory(FendeMexOnBoardingFragment instance,
      LocationPermissionViewModel viewModelFactory) {
    instance.permissionViewModel = viewModelFactory;
  }

  public static void injectStorage(FendeMexOnBoardingFragment instance,
      ScngDashboardViewModel storage) {
    instance.scngDashboardOptionsViewModel = storage;
  }

  public static void injectResourceProvider(FendeMexOnBoardingFragment instance,
      StoreSelectViewModel resourceProvider) {
    instance.storeViewModel = resourceProvider;
  }
}
