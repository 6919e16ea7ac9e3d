/*
 * Sets the view-model fields of POSPaymentFragment from outside the class. Each static method
 * writes one field of the given fragment directly; the methods are independent of each other and
 * the fragment holds each value until it is set again.
 */
package pospayment;

import app.fendemex.viewmodel.FendeMexViewModel;
import app.loyalty.burn.CheckoutViewModel;
import app.loyalty.burn.PaymentMethodsViewModel;
import com.cysanex.base.viewmodel.LocationPermissionViewModel;
import com.jalladex.carrefouruae.fendemex.ui.payment.view.fragment.POSPaymentFragment;

/**
 * Members injector of POSPaymentFragment.
 */
public final class POSPaymentFragmentMembersInjector {

  /**
   * Private, so the class is only a holder for its static methods.
   */
  private POSPaymentFragmentMembersInjector() {
  }

  /**
   * The fragment's field must be visible to this package for the direct assignment to compile.
   */
  public static void injectPermissionViewModel(POSPaymentFragment instance,
      LocationPermissionViewModel permissionViewModel) {
    // Replaces any value the field had; the injector keeps no reference of its own.
    instance.permissionViewModel = permissionViewModel;
  }

  /**
   * The field named for POS payment takes a CheckoutViewModel.
   */
  public static void injectPosPaymentViewModel(POSPaymentFragment instance,
      CheckoutViewModel posPaymentViewModel) {
    instance.posPaymentViewModel = posPaymentViewModel;
  }

  /**
   * The payment-mode field takes a PaymentMethodsViewModel.
   */
  public static void injectPaymentModeViewModel(POSPaymentFragment instance,
      PaymentMethodsViewModel paymentModeViewModel) {
    instance.paymentModeViewModel = paymentModeViewModel;
  }

  /**
   * The navigation field takes a FendeMexViewModel.
   */
  public static void injectNavigationViewModel(POSPaymentFragment instance, FendeMexViewModel navigationViewModel) {
    instance.navigationViewModel = navigationViewModel;
  }
}
