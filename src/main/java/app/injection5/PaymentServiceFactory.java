/*
 * Adapts AppModule.provideBarCodeViewModel to Dagger's Factory interface for the app-level
 * BarCodeViewModel. create() captures the module and four providers; get() resolves the promotions
 * BarCodeViewModel, the about-barcodes view model, the schedulers and the repository in that order
 * and hands them to the static provide(), which forwards to the module and null-checks the result.
 * In the component the factory sits inside DoubleCheck, so its get() normally runs once and the
 * result is shared by getBarCodeViewModel and the about-barcode activity.
 */
package app.injection5;

import app.barcode.viewmodel.BarCodeViewModel;

import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.cysanex.base.utils.DataSourceProvider;

import promotions.pdf.AboutBarCodesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a BarCodeViewModel through AppModule.provideBarCodeViewModel. It holds providers, not
 * values, so nothing is resolved until get() runs.
 */
public final class PaymentServiceFactory implements Factory<BarCodeViewModel> {
  private final AppModule module;

  /**
   * Supplies the promotions.pdf BarCodeViewModel, a different type from the app.barcode
   * BarCodeViewModel this factory produces.
   */
  private final javax.inject.Provider<promotions.pdf.BarCodeViewModel> barCodeViewModelProvider;

  private final javax.inject.Provider<AboutBarCodesViewModel> aboutBarCodesViewModelProvider;

  private final javax.inject.Provider<DataSourceProvider> schedulersProvider;

  private final javax.inject.Provider<BarCodeRepository> barCodeRepositoryProvider;

  public PaymentServiceFactory(
      AppModule module,
      javax.inject.Provider<promotions.pdf.BarCodeViewModel> barCodeViewModelProvider,
      javax.inject.Provider<AboutBarCodesViewModel> aboutBarCodesViewModelProvider,
      javax.inject.Provider<DataSourceProvider> schedulersProvider,
      javax.inject.Provider<BarCodeRepository> barCodeRepositoryProvider) {
    this.module = module;
    this.barCodeViewModelProvider = barCodeViewModelProvider;
    this.aboutBarCodesViewModelProvider = aboutBarCodesViewModelProvider;
    this.schedulersProvider = schedulersProvider;
    this.barCodeRepositoryProvider = barCodeRepositoryProvider;
  }

  @Override
  public BarCodeViewModel get() {
    // This argument order matches provide() and the module method, with schedulers before the
    // repository; the module then swaps those two for the constructor.
    return provide(module, barCodeViewModelProvider.get(), aboutBarCodesViewModelProvider.get(), schedulersProvider.get(), barCodeRepositoryProvider.get());
  }

  public static BarCodeViewModel provide(AppModule instance, promotions.pdf.BarCodeViewModel inBarCodeViewModel, AboutBarCodesViewModel inAboutBarCodesViewModel, DataSourceProvider inSchedulers, BarCodeRepository inBarCodeRepository) {
    // The module's result goes through checkNotNullFromProvides before it is returned, so a null
    // from provideBarCodeViewModel is checked here.
    return Preconditions.checkNotNullFromProvides(instance.provideBarCodeViewModel(inBarCodeViewModel, inAboutBarCodesViewModel, inSchedulers, inBarCodeRepository));
  }

  public static PaymentServiceFactory create(AppModule module,
      javax.inject.Provider<promotions.pdf.BarCodeViewModel> barCodeViewModelProvider,
      javax.inject.Provider<AboutBarCodesViewModel> aboutBarCodesViewModelProvider,
      javax.inject.Provider<DataSourceProvider> schedulersProvider,
      javax.inject.Provider<BarCodeRepository> barCodeRepositoryProvider) {
    // Same result as the public constructor; create() is what the component calls.
    return new PaymentServiceFactory(module, barCodeViewModelProvider, aboutBarCodesViewModelProvider, schedulersProvider, barCodeRepositoryProvider);
  }
}
