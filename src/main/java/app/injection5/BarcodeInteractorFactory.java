/*
 * Adapts AppModule.provideBarcodeInteractor to Dagger's Factory interface. The component creates
 * it once through create() with providers for the pin view model, the barcode repository and the
 * schedulers; each get() pulls one value from every provider and passes them to the static
 * provide(). provide() can also be called with ready values and throws NullPointerException if the
 * module returns null.
 */
package app.injection5;

import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.cysanex.base.utils.DataSourceProvider;

import promotions.pdf.PinViewModel;

import interactor.BarcodeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a BarcodeInteractor through AppModule.provideBarcodeInteractor from a PinViewModel, the
 * barcode repository and the schedulers.
 */
public final class BarcodeInteractorFactory implements Factory<BarcodeInteractor> {
  /**
   * Module whose provideBarcodeInteractor does the construction; held so provide() can be called
   * on it.
   */
  private final AppModule module;

  private final javax.inject.Provider<PinViewModel> pinViewModelProvider;

  private final javax.inject.Provider<BarCodeRepository> barCodeRepositoryProvider;

  private final javax.inject.Provider<DataSourceProvider> schedulersProvider;

  public BarcodeInteractorFactory(AppModule module,
      javax.inject.Provider<PinViewModel> pinViewModelProvider,
      javax.inject.Provider<BarCodeRepository> barCodeRepositoryProvider,
      javax.inject.Provider<DataSourceProvider> schedulersProvider) {
    this.module = module;
    this.pinViewModelProvider = pinViewModelProvider;
    this.barCodeRepositoryProvider = barCodeRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public BarcodeInteractor get() {
    // Providers are resolved in argument order on each call; the component wraps this factory in
    // DoubleCheck, so this normally runs once per component.
    return provide(module, pinViewModelProvider.get(), barCodeRepositoryProvider.get(), schedulersProvider.get());
  }

  public static BarcodeInteractorFactory create(AppModule module,
      javax.inject.Provider<PinViewModel> pinViewModelProvider,
      javax.inject.Provider<BarCodeRepository> barCodeRepositoryProvider,
      javax.inject.Provider<DataSourceProvider> schedulersProvider) {
    return new BarcodeInteractorFactory(module, pinViewModelProvider, barCodeRepositoryProvider, schedulersProvider);
  }

  public static BarcodeInteractor provide(AppModule instance, PinViewModel inPinViewModel,
      BarCodeRepository inBarCodeRepository, DataSourceProvider inSchedulers) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeInteractor(inPinViewModel, inBarCodeRepository, inSchedulers));
  }
}
