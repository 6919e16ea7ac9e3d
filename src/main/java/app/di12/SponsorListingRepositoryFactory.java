/*
 * Offers only the static step for a ProductListingViewModel: the caller supplies all eight
 * resolved dependencies, which go unchanged to ListingModule.provideListingRepository.
 */
package app.di12;

import android.app.Application;

import app.plp.ProductListingViewModel;
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Preconditions;
import network.api2.CategoryApi;
import product.filters.FilterModelFactory;
import app.mall.network.MallShopsApi;
import app.product.mapping.FlagshipResponseMapper;
import listing.ListingManager;

public final class SponsorListingRepositoryFactory {
  public static ProductListingViewModel provideInstance(ListingModule module, Application application,
      DataSourceProvider utils, CategoryApi categoryServiceApi,
      FilterModelFactory filterModelFactory, ListingManager listingManager,
      MallShopsApi mallShopsApi, SponsorListingService sponsorListingService,
      FlagshipResponseMapper flagshipResponseMapper) {
    // Argument order must follow provideListingRepository. The ListingManager and CategoryApi are
    // the types that SponsorListingProviderFactory and SponsorApiFactory produce.
    return Preconditions.checkNotNullFromProvides(module.provideListingRepository(application, utils, categoryServiceApi, filterModelFactory, listingManager, mallShopsApi, sponsorListingService, flagshipResponseMapper));
  }
}
