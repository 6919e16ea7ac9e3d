package app.di12;

import android.app.Application;

import app.plp.ProductListingViewModel;
import app.product.mapping.FlagshipResponseMapper;

import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService;

import com.cysanex.base.utils.DataSourceProvider;

import listing.ListingManager;

import network.api2.CategoryApi;

import product.filters.FilterModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SponsorCacheFactory {
    /**
     * Static entry only. Seven values go unchanged, in this order, to
     * provideListingViewModelRepository, and the result passes Preconditions.checkNotNull. Keep
     * the order in step with that method.
     */
    public static ProductListingViewModel provideSponsorCache(FeatureModule featureModule,
            Application application, DataSourceProvider dataSourceProvider,
            FilterModelFactory remoteRepository, ListingManager referencesDao,
            CategoryApi categoryApi, SponsorListingService client,
            FlagshipResponseMapper flagshipResponseMapper) {
        return Preconditions.checkNotNull(featureModule.provideListingViewModelRepository(application, dataSourceProvider,
                remoteRepository, referencesDao, categoryApi, client, flagshipResponseMapper));
    }
}
