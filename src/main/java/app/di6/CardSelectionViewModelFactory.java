package app.di6;

import android.app.Application;
import app.instore.payment.CardSelectionViewModel;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The card selection view model from AppModule; a new one per get(). The parent component's app
 * utils (a DataSourceProvider) come in as the scheduler provider.
 */
public final class CardSelectionViewModelFactory implements Factory<CardSelectionViewModel> {
  private final AppModule module;
  private final Provider<Application> application;
  private final Provider<DataSourceProvider> schedulers;

  public CardSelectionViewModelFactory(AppModule module, Provider<Application> application,
      Provider<DataSourceProvider> schedulers) {
    this.module = module;
    this.application = application;
    this.schedulers = schedulers;
  }

  public static CardSelectionViewModelFactory create(AppModule module,
      Provider<Application> application, Provider<DataSourceProvider> schedulers) {
    return new CardSelectionViewModelFactory(module, application, schedulers);
  }

  @Override
  public CardSelectionViewModel get() {
    return module.provideCardSelectionViewModel(application.get(), schedulers.get());
  }
}
