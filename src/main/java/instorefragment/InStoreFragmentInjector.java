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
 * The method names do not match the fields they fill, so go by the assignment.
 */
public final class InStoreFragmentInjector {

  private InStoreFragmentInjector() {
  }

  public static void injectUserSession(BasePaymentFragment<?> instance,
      InStorePaymentViewModel userSession) {
    instance.inStoreNavigationViewModel = userSession;
  }

  public static void injectOrderRepository(BasePaymentFragment<?> instance,
      DeliveryViewModel orderRepository) {
    instance.paymentCheckoutViewModel = orderRepository;
  }

  public static void injectUserRepository(BasePaymentFragment<?> instance,
      PaymentMethodsViewModel userRepository) {
    instance.paymentModeViewModel = userRepository;
  }

  public static void injectConfigRepository(BasePaymentFragment<?> instance,
      BurnPointsViewModel configRepository) {
    instance.sharePointRedemptionViewModel = configRepository;
  }

  public static void injectLocationHelper(BasePaymentFragment<?> instance,
      CardsViewModel locationHelper) {
    instance.cardsViewModel = locationHelper;
  }

  public static void injectNotificationHelper(BasePaymentFragment<?> instance,
      PaymentViewModel notificationHelper) {
    instance.paymentViewModel = notificationHelper;
  }

  public static void injectPaymentRepository(BasePaymentFragment<?> instance,
      app.loyalty.burn.InStorePaymentViewModel paymentRepository) {
    instance.intentRegistrationViewModel = paymentRepository;
  }

  public static void injectBaseSharedPreferences(BasePaymentFragment<?> instance,
      BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  public static void injectCardHelper(BasePaymentFragment<?> instance,
      AnalyticsTracker cardHelper) {
    instance.analyticsHelper = cardHelper;
  }
}
