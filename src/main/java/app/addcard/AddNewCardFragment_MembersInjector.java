/*
 * Assigns the five dependencies of AddNewCardFragment by writing its fields directly, one static
 * method each. The wildcard type lets a fragment of any type argument be injected. No method
 * checks for null, and each field keeps whatever value was passed last. The private constructor
 * leaves only the static methods.
 */
package app.addcard;

import app.instore.payment.AddCardViewModel;
import app.loyalty.burn.InStorePaymentViewModel;
import app.loyalty.burn.PaymentMethodsViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import payment.viewmodel.PaymentViewModel;

/**
 * Members injector of the fields AddNewCardFragment declares (the FTG component calls it).
 */
public final class AddNewCardFragment_MembersInjector {
  private AddNewCardFragment_MembersInjector() {
  }

  /**
   * Overwrites the field on every call, so injecting twice keeps the second model.
   */
  public static void injectPaymentViewModel(AddNewCardFragment<?> instance, PaymentViewModel paymentViewModel) {
    instance.paymentViewModel = paymentViewModel;
  }

  public static void injectInStoreCardsViewModel(AddNewCardFragment<?> instance, AddCardViewModel inStoreCardsViewModel) {
    instance.inStoreCardsViewModel = inStoreCardsViewModel;
  }

  public static void injectIntentRegistrationViewModel(AddNewCardFragment<?> instance, InStorePaymentViewModel intentRegistrationViewModel) {
    instance.intentRegistrationViewModel = intentRegistrationViewModel;
  }

  public static void injectBaseSharedPreferences(AddNewCardFragment<?> instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  public static void injectPaymentModeViewModel(AddNewCardFragment<?> instance, PaymentMethodsViewModel paymentModeViewModel) {
    instance.paymentModeViewModel = paymentModeViewModel;
  }
}
