/*
 * Static setters that write one injected dependency each straight into a BasePaymentFragment
 * field, for whatever injects a payment screen. They do no checks, so a null argument leaves the
 * field null. Each setter touches its own field, so the order of the calls does not change the
 * result.
 */
package instorefragment;

import analytics.AnalyticsTracker;
import app.instore.payment.InStorePaymentViewModel;
import app.loyalty.burn.BurnPointsViewModel;
import app.loyalty.burn.DeliveryViewModel;
import app.loyalty.burn.PaymentMethodsViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.carrefour.instore.ui.fragment.payment.BasePaymentFragment;
import payment.cards.viewmodel2.CardsViewModel;
import payment.viewmodel.PaymentViewModel;

/**
 * Members injector of the injected fields BasePaymentFragment declares, shared by its screens.
 */
public final class InStoreFragmentInjector {

  /**
   * Private, so the class serves only as a holder of its static setters.
   */
  private InStoreFragmentInjector() {
  }

  /**
   * Takes BasePaymentFragment<?> so one setter serves every payment screen, whatever its type
   * argument.
   */
  public static void injectInStoreNavigationViewModel(BasePaymentFragment<?> instance,
      InStorePaymentViewModel inStoreNavigationViewModel) {
    instance.inStoreNavigationViewModel = inStoreNavigationViewModel;
  }

  public static void injectPaymentCheckoutViewModel(BasePaymentFragment<?> instance,
      DeliveryViewModel paymentCheckoutViewModel) {
    instance.paymentCheckoutViewModel = paymentCheckoutViewModel;
  }

  public static void injectPaymentModeViewModel(BasePaymentFragment<?> instance,
      PaymentMethodsViewModel paymentModeViewModel) {
    instance.paymentModeViewModel = paymentModeViewModel;
  }

  public static void injectSharePointRedemptionViewModel(BasePaymentFragment<?> instance,
      BurnPointsViewModel sharePointRedemptionViewModel) {
    instance.sharePointRedemptionViewModel = sharePointRedemptionViewModel;
  }

  public static void injectCardsViewModel(BasePaymentFragment<?> instance,
      CardsViewModel cardsViewModel) {
    instance.cardsViewModel = cardsViewModel;
  }

  public static void injectPaymentViewModel(BasePaymentFragment<?> instance,
      PaymentViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }

  /**
   * The view model type is named in full because the class also imports the app.instore.payment
   * type of the same simple name, which is used for inStoreNavigationViewModel.
   */
  public static void injectIntentRegistrationViewModel(BasePaymentFragment<?> instance,
      app.loyalty.burn.InStorePaymentViewModel intentRegistrationViewModel) {
    instance.intentRegistrationViewModel = intentRegistrationViewModel;
  }

  public static void injectBaseSharedPreferences(BasePaymentFragment<?> instance,
      BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  public static void injectAnalyticsHelper(BasePaymentFragment<?> instance,
      AnalyticsTracker analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
