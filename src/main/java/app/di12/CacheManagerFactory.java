package app.di12;

import android.app.Application;

import app.plp.ProductListingViewModel;
import app.product.mapping.FlagshipResponseMapper;

import com.cysanex.base.utils.DataSourceProvider;

import inject.Factory;
import inject.Preconditions2;

public final class CacheManagerFactory implements Factory<ProductListingViewModel> {
  /**
   * Static entry only. provideSearchRepository gets the application, the data source provider and
   * the mapper in that order, then Preconditions2.checkNotNull runs.
   */
  public static ProductListingViewModel provideCacheManager(
      ListingRepositoryModule listingRepositoryModule, Application application,
      DataSourceProvider dataSourceProvider, FlagshipResponseMapper flagshipResponseMapper) {
    return Preconditions2.checkNotNull(listingRepositoryModule.provideSearchRepository(application, dataSourceProvider,
        flagshipResponseMapper));
  }
}
