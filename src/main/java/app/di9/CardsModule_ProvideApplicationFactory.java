/*
 * Supplies a CardFlowViewModel to the graph. get() pulls the Application from its provider and
 * passes it, with the stored module, to the static provide method.
 */
package app.di9;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import payment.cards.viewmodel2.CardFlowViewModel;

/**
 * Produces a CardFlowViewModel through AppModule.provideCardFlowViewModel, using the Application
 * from the provider.
 */
public final class CardsModule_ProvideApplicationFactory implements Factory<CardFlowViewModel> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public CardsModule_ProvideApplicationFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CardFlowViewModel get() {
    // Resolves the Application provider on every call and caches nothing, so each get() runs the
    // module method again.
    return provideCardFlowViewModel(module, applicationProvider.get());
  }

  public static CardsModule_ProvideApplicationFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new CardsModule_ProvideApplicationFactory(module, applicationProvider);
  }

  public static CardFlowViewModel provideCardFlowViewModel(AppModule instance, Application application) {
    // checkNotNull throws a NullPointerException if the module method returns null, so get() never
    // hands out null.
    return Preconditions.checkNotNull(instance.provideCardFlowViewModel(application));
  }
}
