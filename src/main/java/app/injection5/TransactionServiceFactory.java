package app.injection5;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import api.PayApi;

import payment.PaymentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a PaymentViewModel through AppModule.providePaymentViewModel from the application, two pay
 * API providers and the schedulers.
 */
public final class TransactionServiceFactory implements Factory<PaymentViewModel> {
  private final AppModule module;

  private final javax.inject.Provider<Application> application;

  private final javax.inject.Provider<PayApi> syreVexApiProvider;

  private final javax.inject.Provider<DataSourceProvider> schedulersProvider;

  /**
   * Same type as syreVexApiProvider, so the two are kept apart only by constructor position.
   * The component passes the API built on the second Retrofit stack here.
   */
  private final javax.inject.Provider<PayApi> secondSyreVexApiProvider;

  public TransactionServiceFactory(
      AppModule module,
      javax.inject.Provider<Application> application,
      javax.inject.Provider<PayApi> syreVexApiProvider,
      javax.inject.Provider<DataSourceProvider> schedulersProvider,
      javax.inject.Provider<PayApi> secondSyreVexApiProvider) {
    this.module = module;
    this.application = application;
    this.syreVexApiProvider = syreVexApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.secondSyreVexApiProvider = secondSyreVexApiProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Argument order must match provide(): the first pay API goes to apiKotlin and the second to
    // rxSyreVexApi.
    return provide(module, application.get(), syreVexApiProvider.get(), schedulersProvider.get(), secondSyreVexApiProvider.get());
  }

  public static PaymentViewModel provide(AppModule instance, Application application,
      PayApi apiKotlin, DataSourceProvider inSchedulers,
      PayApi rxSyreVexApi) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentViewModel(application, apiKotlin, inSchedulers, rxSyreVexApi));
  }

  public static TransactionServiceFactory create(AppModule module,
      javax.inject.Provider<Application> application,
      javax.inject.Provider<PayApi> syreVexApiProvider,
      javax.inject.Provider<DataSourceProvider> schedulersProvider,
      javax.inject.Provider<PayApi> secondSyreVexApiProvider) {
    return new TransactionServiceFactory(module, application, syreVexApiProvider, schedulersProvider, secondSyreVexApiProvider);
  }
}
