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
    public static void injectPaymentViewModel(AddNewCardFragmentScng instance, PaymentViewModel value) {
        instance.paymentViewModel = value;
    }

    public static void injectCardManager(AddNewCardFragmentScng instance, AddCardViewModel value) {
        instance.inStoreCardsViewModel = value;
    }

    public static void injectPaymentRepository(AddNewCardFragmentScng instance, InStorePaymentViewModel value) {
        instance.intentRegistrationViewModel = value;
    }

    public static void injectBaseSharedPreferences(AddNewCardFragmentScng instance, BaseSharedPreferences value) {
        instance.baseSharedPreferences = value;
    }

    public static void injectUserRepository(AddNewCardFragmentScng instance, PaymentMethodsViewModel value) {
        instance.paymentModeViewModel = value;
    }
}
