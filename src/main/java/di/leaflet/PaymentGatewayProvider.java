package di.leaflet;

import android.app.Application;

import app.remote.api.LeafletApi;

import com.cysanex.base.utils.DataSourceProvider;

import sysarix.SysaRixViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentGatewayProvider implements Factory<SysaRixViewModel> {
  /**
   * Yields a SysaRixViewModel from provideLeafletRepository, given the application, the
   * data source provider and the LeafletApi, in that order.
   */
  public static SysaRixViewModel providePaymentGateway(LeafletModule instance,
      Application application, DataSourceProvider datasourceProvider, LeafletApi leafletApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeafletRepository(application, datasourceProvider, leafletApi));
  }
}
