/*
 * Dagger factory that yields a ProductViewModel from the module's provideProductViewModel, fed
 * with an Application and a FendeMexRecommendationApi from their providers. The static create
 * builds the factory, and the static provideProductViewModel lets callers reach the module method
 * directly with a null check.
 */
package checkout;

import android.app.Application;

import javax.inject.Provider;

import app.di.QbModule;
import app.network.api.FendeMexRecommendationApi;
import product.viewmodel.ProductViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds ProductViewModel from QbModule.
 */
public final class CheckoutApiFactory implements Factory<ProductViewModel> {
  private final QbModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FendeMexRecommendationApi> apiProvider;

  public CheckoutApiFactory(QbModule module, Provider<Application> applicationProvider,
      Provider<FendeMexRecommendationApi> apiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductViewModel get() {
    // Both providers are read on every call, and nothing here keeps the result between calls.
    return provideProductViewModel(module, applicationProvider.get(), apiProvider.get());
  }

  public static CheckoutApiFactory create(QbModule module, Provider<Application> applicationProvider,
      Provider<FendeMexRecommendationApi> apiProvider) {
    return new CheckoutApiFactory(module, applicationProvider, apiProvider);
  }

  public static ProductViewModel provideProductViewModel(QbModule instance, Application application,
      FendeMexRecommendationApi api) {
    // checkNotNullFromProvides throws when the module returns null, so a null view model is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideProductViewModel(application, api));
  }
}
