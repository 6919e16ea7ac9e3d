/*
 * Wraps AppModule.provideMainCPViewModel as a Dagger Factory: create() stores the module and a
 * PinViewModel provider, get() resolves that provider and calls provide(), which throws
 * NullPointerException if the module returns null.
 */
package app.injection5;

import cpay.MainCPViewModel;

import promotions.pdf.PinViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a MainCPViewModel from a single PinViewModel through AppModule.provideMainCPViewModel; the
 * class name does not match the type it produces.
 */
public final class BarcodeViewModelFactory implements Factory<MainCPViewModel> {
  private final AppModule module;

  private final javax.inject.Provider<PinViewModel> pinViewModelProvider;

  public BarcodeViewModelFactory(AppModule module,
      javax.inject.Provider<PinViewModel> pinViewModelProvider) {
    this.module = module;
    this.pinViewModelProvider = pinViewModelProvider;
  }

  @Override
  public MainCPViewModel get() {
    // The PinViewModel provider is cached in the component, so the view model built here shares
    // its PinViewModel with BarcodeInteractor.
    return provide(module, pinViewModelProvider.get());
  }

  public static BarcodeViewModelFactory create(AppModule module,
      javax.inject.Provider<PinViewModel> pinViewModelProvider) {
    return new BarcodeViewModelFactory(module, pinViewModelProvider);
  }

  public static MainCPViewModel provide(AppModule instance, PinViewModel inPinViewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainCPViewModel(inPinViewModel));
  }
}
