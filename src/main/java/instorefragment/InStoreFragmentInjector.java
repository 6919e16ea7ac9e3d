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
 * Sets the fields of the in-store payment screens' base, BasePaymentFragment.
 */
public final class InStoreFragmentInjector {
    public static void injectUserSession(BasePaymentFragment instance, InStorePaymentViewModel value) {
        instance.inStoreNavigationViewModel = value;
    }

    public static void injectOrderRepository(BasePaymentFragment instance, DeliveryViewModel value) {
        instance.paymentCheckoutViewModel = value;
    }

    public static void injectUserRepository(BasePaymentFragment instance, PaymentMethodsViewModel value) {
        instance.paymentModeViewModel = value;
    }

    public static void injectConfigRepository(BasePaymentFragment instance, BurnPointsViewModel value) {
        instance.sharePointRedemptionViewModel = value;
    }

    public static void injectLocationHelper(BasePaymentFragment instance, CardsViewModel value) {
        instance.cardsViewModel = value;
    }

    public static void injectNotificationHelper(BasePaymentFragment instance, PaymentViewModel value) {
        instance.paymentViewModel = value;
    }

    public static void injectPaymentRepository(BasePaymentFragment instance, app.loyalty.burn.InStorePaymentViewModel value) {
        instance.intentRegistrationViewModel = value;
    }

    public static void injectAnalyticsHelper(BasePaymentFragment instance, AnalyticsTracker value) {
        instance.analyticsHelper = value;
    }

    public static void injectBaseSharedPreferences(BasePaymentFragment instance, BaseSharedPreferences value) {
        instance.baseSharedPreferences = value;
    }
}
