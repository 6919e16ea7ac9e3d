/*
 * Dagger factory that gets the payment service and the shared preferences from their providers on
 * each get() and constructs a new PaymentRepositoryImpl with them.
 */
package payment;

import com.cysanex.base.utils.BaseSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PaymentRepositoryImpl; a new one per get().
 */
public final class PaymentRepositoryImplFactory implements Factory<PaymentRepositoryImpl> {
  private final Provider<PaymentService> paymentService;
  private final Provider<BaseSharedPreferences> preferences;

  public PaymentRepositoryImplFactory(Provider<PaymentService> paymentService, Provider<BaseSharedPreferences> preferences) {
    this.paymentService = paymentService;
    this.preferences = preferences;
  }

  public static PaymentRepositoryImplFactory create(Provider<PaymentService> paymentService, Provider<BaseSharedPreferences> preferences) {
    return new PaymentRepositoryImplFactory(paymentService, preferences);
  }

  @Override
  public PaymentRepositoryImpl get() {
    // No instance is kept, so two get() calls give two separate repositories.
    return new PaymentRepositoryImpl(paymentService.get(), preferences.get());
  }
}
