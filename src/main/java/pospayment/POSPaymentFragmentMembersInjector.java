package pospayment;

import app.fendemex.viewmodel.FendeMexViewModel;
import app.loyalty.burn.CheckoutViewModel;
import app.loyalty.burn.PaymentMethodsViewModel;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.jalladex.carrefouruae.fendemex.ui.payment.view.fragment.POSPaymentFragment;

/**
 * Sets the POS payment screen's view models.
 */
public final class POSPaymentFragmentMembersInjector {
    public static void injectViewModelFactory(POSPaymentFragment instance, LocationPermissionViewModel value) {
        instance.permissionViewModel = value;
    }

    public static void injectPosPaymentRepository(POSPaymentFragment instance, CheckoutViewModel value) {
        instance.posPaymentViewModel = value;
    }

    public static void injectUserRepository(POSPaymentFragment instance, PaymentMethodsViewModel value) {
        instance.paymentModeViewModel = value;
    }

    public static void injectTracker(POSPaymentFragment instance, FendeMexViewModel value) {
        instance.navigationViewModel = value;
    }
}
