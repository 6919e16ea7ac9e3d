package di.leaflet;

import android.app.Application;

import app.remote.api.LeafletApi;

import com.cysanex.base.utils.DataSourceProvider;

import sysarix.SysaRixViewModel;

import zn0.d_2;
import zn0.g_2;

public final class PaymentGatewayProvider implements d_2<SysaRixViewModel> {
  /**
   * Yields a SysaRixViewModel from provideLeafletRepository, given the application, the
   * data source provider and the LeafletApi, in that order.
   */
  public static SysaRixViewModel providePaymentGateway(LeafletModule instance,
      Application application, DataSourceProvider datasourceProvider, LeafletApi leafletApi) {
    return g_2.f(instance.provideLeafletRepository(application, datasourceProvider, leafletApi));
  }
}
