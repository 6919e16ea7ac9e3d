/*
 * Dagger factory for a SysaRixViewModel. get resolves the application, data source provider and
 * LeafletApi providers, in that order, and passes the values to the static providePaymentGateway.
 * That method calls the LeafletModule's provideLeafletRepository and null-checks the result.
 */
package di.leaflet;

import android.app.Application;

import app.remote.api.LeafletApi;

import com.cysanex.base.utils.DataSourceProvider;

import sysarix.SysaRixViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentGatewayProvider implements Factory<SysaRixViewModel> {
  private final LeafletModule module;

  private final Provider<Application> applicationProvider;

  /**
   * This is a provider of DataSourceProvider, which explains the doubled name.
   */
  private final Provider<DataSourceProvider> datasourceProviderProvider;

  private final Provider<LeafletApi> leafletApiProvider;

  public PaymentGatewayProvider(LeafletModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> datasourceProviderProvider,
      Provider<LeafletApi> leafletApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.datasourceProviderProvider = datasourceProviderProvider;
    this.leafletApiProvider = leafletApiProvider;
  }

  @Override
  public SysaRixViewModel get() {
    // All three providers are resolved on each get, and the module method is called again each
    // time.
    return providePaymentGateway(module, applicationProvider.get(),
        datasourceProviderProvider.get(), leafletApiProvider.get());
  }

  /**
   * Yields a SysaRixViewModel from provideLeafletRepository, given the application, the
   * data source provider and the LeafletApi, in that order.
   */
  public static SysaRixViewModel providePaymentGateway(LeafletModule instance,
      Application application, DataSourceProvider datasourceProvider, LeafletApi leafletApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeafletRepository(application, datasourceProvider, leafletApi));
  }
}
