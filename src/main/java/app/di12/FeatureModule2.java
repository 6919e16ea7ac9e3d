/*
 * Holds creator methods for the search feature: a filter mapper over shared preferences, a search
 * history repo, two Retrofit service proxies and the search view model that takes them as inputs.
 * The methods are package-private, so only code in app.di12 can call them directly, such as
 * SearchHistoryFactory and SponsorRepositoryFactory2. None of them keeps state between calls.
 */
package app.di12;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.product.mapping.FlagshipResponseMapper;
import app.remote.api.TrendingSearchApi;
import app.searchstate.SearchViewModel;

import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;
import com.jalladex.persistence.data.search.SearchHistoryRepository;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import network.api2.SearchApi;

import product.filters.FilterModelFactory;
import product.filters.ProductFilterMapper;

import retrofit2.Retrofit;

import searchhistory.SearchHistoryRepo;
import searchhistory.SearchHistoryRepoImpl;

public class FeatureModule2 {
  /**
   * Returns a new ProductFilterMapper over the given preferences on each call.
   */
  FilterModelFactory createFilterModelFactory(BaseSharedPreferences utils) {
    return new ProductFilterMapper(utils);
  }

    SearchHistoryRepo createSearchHistoryRepo() {
        return new SearchHistoryRepoImpl();
    }

  TrendingSearchApi createTrendingSearchApi(Retrofit retrofit) {
    return retrofit.create(TrendingSearchApi.class);
  }

  SearchApi createSearchApi(Retrofit retrofit) {
    return retrofit.create(SearchApi.class);
  }

  /**
   * The eleven inputs pass to the SearchViewModel constructor in the same order as they are
   * declared here, so reordering either list breaks the match.
   */
  SearchViewModel createSearchViewModel(Application application, DataSourceProvider provider,
      TrendingSearchApi searchServiceApi,
      SearchApi searchApi,
      SponsorListingService sponsorListingService,
      SearchHistoryRepo searchManager, FilterModelFactory filterManager,
      BaseSharedPreferences sharedPreferences,
      SearchHistoryRepository searchHistoryRepository, AreaLocationSource geoAreaSource, FlagshipResponseMapper flagshipResponseMapper) {
    return new SearchViewModel(application, provider, searchServiceApi,searchApi, sponsorListingService,
        searchManager, filterManager, sharedPreferences,searchHistoryRepository,geoAreaSource, flagshipResponseMapper);
  }
}
