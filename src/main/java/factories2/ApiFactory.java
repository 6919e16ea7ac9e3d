package factories2;

import javax.inject.Provider;

import payment.PaymentRepository;

import dagger.internal.Factory;

/**
 * Each get() builds a new PaymentRepositoryImpl wrapping whatever the provider yields at that
 * moment.
 */
public final class ApiFactory implements Factory<PaymentRepositoryImpl> {
  private final Provider<PaymentRepository> providerField;

  public ApiFactory(Provider<PaymentRepository> providerField) {
    this.providerField = providerField;
  }

  public static ApiFactory create(Provider<PaymentRepository> providerField) {
    return new ApiFactory(providerField);
  }

  /**
   * Static path for callers that already hold the repository.
   */
  public static PaymentRepositoryImpl newInstance(PaymentRepository providerField) {
    return new PaymentRepositoryImpl(providerField);
  }

  @Override
  public PaymentRepositoryImpl get() {
    return newInstance(providerField.get());
  }
}
