/*
 * Supplies PaymentRepositoryImpl from two payment services and shared preferences. get() pulls one
 * value from each provider, in the order plain service, V3 service, preferences, and passes them
 * to newInstance, the only place the constructor is called. Nothing is cached, so every get()
 * yields a distinct repository.
 */
package app.payment.data;

import javax.inject.Provider;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;

/**
 * Builds PaymentRepositoryImpl through its constructor; each get() builds a new instance over what
 * the providers hand out at that moment.
 */
public final class PaymentRepositoryImplFactory implements Factory<PaymentRepositoryImpl> {
  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<PaymentV3Service> paymentV3ServiceProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public PaymentRepositoryImplFactory(Provider<PaymentService> paymentServiceProvider,
      Provider<PaymentV3Service> paymentV3ServiceProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.paymentV3ServiceProvider = paymentV3ServiceProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Each provider is queried on every call, so a provider that builds new objects gives each
    // repository its own service instances.
    return newInstance(paymentServiceProvider.get(), paymentV3ServiceProvider.get(),
        baseSharedPreferencesProvider.get());
  }

  public static PaymentRepositoryImplFactory create(Provider<PaymentService> paymentServiceProvider,
      Provider<PaymentV3Service> paymentV3ServiceProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new PaymentRepositoryImplFactory(paymentServiceProvider, paymentV3ServiceProvider,
        baseSharedPreferencesProvider);
  }

  /**
   * Takes already built dependencies, bypassing the providers; the argument order must match
   * PaymentRepositoryImpl's constructor, and the two service types keep them from being swapped.
   */
  public static PaymentRepositoryImpl newInstance(PaymentService paymentService,
      PaymentV3Service paymentV3Service, BaseSharedPreferences baseSharedPreferences) {
    return new PaymentRepositoryImpl(paymentService, paymentV3Service, baseSharedPreferences);
  }
}
