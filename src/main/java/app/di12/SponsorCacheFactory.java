package app.di12;

import android.app.Application;

import app.plp.ProductListingViewModel;
import app.product.mapping.FlagshipResponseMapper;

import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;

import com.cysanex.base.utils.DataSourceProvider;

import productlisting.ListingManager;

import network.api2.CategoryApi;

import product.filters.FilterModelFactory;

import inject.Factory;
import inject.Preconditions2;

public final class SponsorCacheFactory implements Factory<ProductListingViewModel> {
    /**
     * Static entry only. Seven values go unchanged, in this order, to
     * provideListingViewModelRepository, and the result passes Preconditions2.checkNotNull. Keep
     * the order in step with that method.
     */
    public static ProductListingViewModel provideSponsorCache(FeatureModule featureModule,
            Application application, DataSourceProvider dataSourceProvider,
            FilterModelFactory remoteRepository, ListingManager referencesDao,
            CategoryApi categoryApi, SponsorListingService client,
            FlagshipResponseMapper flagshipResponseMapper) {
        return Preconditions2.checkNotNull(featureModule.provideListingViewModelRepository(application, dataSourceProvider,
                remoteRepository, referencesDao, categoryApi, client, flagshipResponseMapper));
    }
}
