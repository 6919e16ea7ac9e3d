package app.di12;

import android.app.Application;

import app.plp.ProductListingViewModel;
import app.product.mapping.FlagshipResponseMapper;

import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Preconditions;

public final class CacheManagerFactory {
  /**
   * Static entry only. provideProductListingViewModel gets the application, the data source provider and
   * the mapper in that order, then Preconditions.checkNotNull runs.
   */
  public static ProductListingViewModel provideProductListingViewModel(
      ListingRepositoryModule listingRepositoryModule, Application application,
      DataSourceProvider dataSourceProvider, FlagshipResponseMapper flagshipResponseMapper) {
    return Preconditions.checkNotNull(listingRepositoryModule.provideProductListingViewModel(application, dataSourceProvider,
        flagshipResponseMapper));
  }
}
