/*
 * Offers only the static step for a CategoryFilterViewModel. It passes an application, data
 * source, CategoryApi, filter factory and shared preferences to
 * ListingModule.provideFilterRepository.
 */
package app.di12;

import android.app.Application;

import app.plp.CategoryFilterViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Preconditions;
import network.api2.CategoryApi;
import product.filters.FilterModelFactory;

public final class SponsorRepositoryFactory {
  public static CategoryFilterViewModel provideInstance(ListingModule module, Application application,
      DataSourceProvider dataSourceApi, CategoryApi categoryServiceApi,
      FilterModelFactory filterModelFactory, BaseSharedPreferences baseSharedPreferences) {
    // A null result raises NullPointerException, and the CategoryApi is the type SponsorApiFactory
    // produces.
    return Preconditions.checkNotNullFromProvides(module.provideFilterRepository(application, dataSourceApi, categoryServiceApi, filterModelFactory, baseSharedPreferences));
  }
}
