/*
 * Exposes one static call that passes seven already-resolved values to
 * ServiceModule.provideCmsManager and returns the MyClubHomeViewModel it builds, after
 * checkNotNullFromProvides. It keeps no state and implements no Factory, so callers must supply
 * each argument in the module's order.
 */
package app.components.modules;

import android.app.Application;

import com.jalladex.persistence.data.cms.components.ComponentsRepository;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.home.viewmodel.MyClubHomeViewModel;
import network.api.CmsApi;
import network.api.PageComponentsApi;
import network.api.WalletApi;
import dagger.internal.Preconditions;

public final class ProvideComponentsServiceFactory {
  public static MyClubHomeViewModel proxyProvideComponentsService(ServiceModule instance,
      Application application, DataSourceProvider utils, WalletApi pickupStoreFinder, CmsApi client,
      ComponentsRepository filterRepo, PageComponentsApi front, BaseSharedPreferences platform) {
    return Preconditions.checkNotNullFromProvides(instance.provideCmsManager(application, utils, pickupStoreFinder, client, filterRepo, front, platform));
  }
}
