package app.instore.view;

import app.loyalty.burn.PaymentMethodsViewModel;

/**
 * Members injector of NewCardView's payment-mode view model (the FTG component calls it).
 */
public final class NewCardView_MembersInjector {
  private NewCardView_MembersInjector() {
  }

  public static void injectPaymentModeViewModel(NewCardView instance, PaymentMethodsViewModel paymentModeViewModel) {
    instance.paymentModeViewModel = paymentModeViewModel;
  }
}
