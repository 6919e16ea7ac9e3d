/*
 * Gives Dagger a factory for PostOrderViewModel. create() stores a ManagerModule and three
 * providers. get() resolves the Application, the BaseSharedPreferences and the BuyAgainTracker,
 * then passes them to the static provide method, which calls the module and null-checks the
 * result.
 */
package app.di15;

import android.app.Application;

import app.analytics5.BuyAgainTracker;
import app.postorder.orderdetails.PostOrderViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds PostOrderViewModel through ManagerModule.providePostOrderViewModel; BuyAgainTracker is
 * the type LocalStoreFactory also produces.
 */
public final class NotificationFactory implements Factory<PostOrderViewModel> {
  private final ManagerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Named config, but it supplies the BaseSharedPreferences that become the module's second
   * argument.
   */
  private final Provider<BaseSharedPreferences> configProvider;

  /**
   * Supplies the BuyAgainTracker that goes to the module as the last argument.
   */
  private final Provider<BuyAgainTracker> storeProvider;

  public NotificationFactory(ManagerModule module, Provider<Application> applicationProvider,
      Provider<BaseSharedPreferences> configProvider, Provider<BuyAgainTracker> storeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PostOrderViewModel get() {

    // Java evaluates arguments left to right, so on every call the providers are resolved in the
    // order Application, preferences, tracker.
    return providePostOrderViewModel(module,applicationProvider.get(),configProvider.get(),storeProvider.get());
  }

  public static NotificationFactory create(ManagerModule module,
      Provider<Application> applicationProvider, Provider<BaseSharedPreferences> configProvider,
      Provider<BuyAgainTracker> storeProvider) {
    return new NotificationFactory(module, applicationProvider, configProvider, storeProvider);
  }

  /**
   * Static form of get(); arguments go to providePostOrderViewModel in the order received.
   */
  public static PostOrderViewModel providePostOrderViewModel(ManagerModule instance, Application application,
      BaseSharedPreferences config, BuyAgainTracker store) {
    // A null view model from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePostOrderViewModel(application, config, store));

  }
}
