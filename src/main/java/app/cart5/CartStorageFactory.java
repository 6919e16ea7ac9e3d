/*
 * Supplies CardSelectionViewModel to Dagger: get() requests the Application and passes it to
 * CartModule2.provideAppStorage, which constructs a new view model on each call.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

import payment.cards.viewmodel.CardSelectionViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartStorageFactory implements Factory<CardSelectionViewModel> {
  private final CartModule2 module;

  private final Provider<Application> contextProvider;

  public CartStorageFactory(CartModule2 module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardSelectionViewModel get() {
    return provideAppStorage(module, contextProvider.get());
  }

  public static CardSelectionViewModel provideAppStorage(CartModule2 instance,
      Application context) {
    // Throws instead of returning null, which keeps the injected value non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStorage(context));
  }
}
