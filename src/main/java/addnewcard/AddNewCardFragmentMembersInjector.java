/*
 * Hands AddNewCardFragmentScng its dependencies by writing straight into its fields, so those
 * fields must be visible to this package and the fragment must exist before any call. No method
 * checks for null or relies on another, so the calls can come in any order, and a second call with
 * a new value replaces the first.
 */
package addnewcard;

import app.instore.payment.AddCardViewModel;
import app.loyalty.burn.InStorePaymentViewModel;
import app.loyalty.burn.PaymentMethodsViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.jalladex.carrefouruae.fendemex.ui.onboardingaddnewcard.fragment.AddNewCardFragmentScng;
import payment.viewmodel.PaymentViewModel;

/**
 * Sets the fields AddNewCardFragmentScng inherits from AddNewCardFragment, one static setter each.
 */
public final class AddNewCardFragmentMembersInjector {
    public static void injectPaymentViewModel(AddNewCardFragmentScng instance, PaymentViewModel paymentViewModel) {
        instance.paymentViewModel = paymentViewModel;
    }

    public static void injectInStoreCardsViewModel(AddNewCardFragmentScng instance, AddCardViewModel inStoreCardsViewModel) {
        instance.inStoreCardsViewModel = inStoreCardsViewModel;
    }

    /**
     * The InStorePaymentViewModel goes into the field named intentRegistrationViewModel.
     */
    public static void injectIntentRegistrationViewModel(AddNewCardFragmentScng instance, InStorePaymentViewModel intentRegistrationViewModel) {
        instance.intentRegistrationViewModel = intentRegistrationViewModel;
    }

    public static void injectBaseSharedPreferences(AddNewCardFragmentScng instance, BaseSharedPreferences baseSharedPreferences) {
        instance.baseSharedPreferences = baseSharedPreferences;
    }

    /**
     * A PaymentMethodsViewModel goes into the field named paymentModeViewModel.
     */
    public static void injectPaymentModeViewModel(AddNewCardFragmentScng instance, PaymentMethodsViewModel paymentModeViewModel) {
        instance.paymentModeViewModel = paymentModeViewModel;
    }
}
