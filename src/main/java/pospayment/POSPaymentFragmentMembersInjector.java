package pospayment;

import app.fendemex.viewmodel.FendeMexViewModel;
import app.loyalty.burn.CheckoutViewModel;
import app.loyalty.burn.PaymentMethodsViewModel;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.jalladex.carrefouruae.fendemex.ui.payment.view.fragment.POSPaymentFragment;

/**
 * Members injector of POSPaymentFragment. The method names do not match the fields they fill, so
 * go by the assignment.
 */
public final class POSPaymentFragmentMembersInjector {

  private POSPaymentFragmentMembersInjector() {
  }

  public static void injectViewModelFactory(POSPaymentFragment instance,
      LocationPermissionViewModel viewModelFactory) {
    instance.permissionViewModel = viewModelFactory;
  }

  public static void injectPosPaymentRepository(POSPaymentFragment instance,
      CheckoutViewModel posPaymentRepository) {
    instance.posPaymentViewModel = posPaymentRepository;
  }

  public static void injectUserRepository(POSPaymentFragment instance,
      PaymentMethodsViewModel userRepository) {
    instance.paymentModeViewModel = userRepository;
  }

  public static void injectTracker(POSPaymentFragment instance, FendeMexViewModel tracker) {
    instance.navigationViewModel = tracker;
  }
}
