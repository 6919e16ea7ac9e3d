/*
 * Dagger factory that creates a PaymentRepositoryImpl around a PaymentRepository taken from its
 * provider. get reads the provider on each call and passes the value to newInstance, so every call
 * builds a new instance. Callers that already hold the dependency can call newInstance directly.
 */
package factories2;

import javax.inject.Provider;

import payment.PaymentRepository;

import dagger.internal.Factory;

public final class ApiFactory implements Factory<PaymentRepositoryImpl> {
  private final Provider<PaymentRepository> remoteDataSourceProvider;

  public ApiFactory(Provider<PaymentRepository> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static ApiFactory create(Provider<PaymentRepository> remoteDataSourceProvider) {
    return new ApiFactory(remoteDataSourceProvider);
  }

  public static PaymentRepositoryImpl newInstance(PaymentRepository remoteDataSource) {
    return new PaymentRepositoryImpl(remoteDataSource);
  }

  @Override
  public PaymentRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }
}
