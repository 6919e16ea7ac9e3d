package newcard;

import app.instore.view.NewCardView;
import app.loyalty.burn.PaymentMethodsViewModel;

/**
 * Sets the card form's payment methods view model.
 */
public final class NewCardViewMembersInjector {
    public static void injectPaymentModeViewModel(NewCardView instance, PaymentMethodsViewModel paymentModeViewModel) {
        instance.paymentModeViewModel = paymentModeViewModel;
    }
}
