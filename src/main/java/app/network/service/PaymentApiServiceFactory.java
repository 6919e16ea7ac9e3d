/*
 * Supplies a PaymentService by handing the Retrofit its provider yields to
 * RetrofitServiceFactory.createService. Retrofit is fetched on each get(), not at construction, so
 * whether callers share one service depends on that provider and on createService.
 */
package app.network.service;

import dagger.internal.Factory;
import javax.inject.Provider;
import payment.PaymentService;
import retrofit2.Retrofit;

/**
 * The payment service from RetrofitServiceFactory, on the Retrofit given.
 */
public final class PaymentApiServiceFactory implements Factory<PaymentService> {
  private final RetrofitServiceFactory module;
  private final Provider<Retrofit> retrofit;

  public PaymentApiServiceFactory(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static PaymentApiServiceFactory create(RetrofitServiceFactory module, Provider<Retrofit> retrofit) {
    return new PaymentApiServiceFactory(module, retrofit);
  }

  @Override
  public PaymentService get() {
    return module.createService(retrofit.get());
  }
}
