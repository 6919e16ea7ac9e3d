/*
 * Supplies the product listing and category filter view models, plus their CategoryApi,
 * SponsorListingService and ListingManager dependencies. Its ProductListingViewModel call takes
 * eight arguments, including MallShopsApi, unlike FeatureModule's seven. Each provider builds a
 * fresh object.
 */
package app.di12

import android.app.Application
import app.mall.network.MallShopsApi
import app.plp.CategoryFilterViewModel
import app.plp.ProductListingViewModel
import app.product.mapping.FlagshipResponseMapper
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import listing.ListingManager
import listing.ListingManagerImpl
import network.api2.CategoryApi
import product.filters.FilterModelFactory
import retrofit2.Retrofit

class ListingModule {

    fun provideListingRepository(
        application: Application,
        schedulerProvider: DataSourceProvider,
        categoryServiceV4Api: CategoryApi,
        filterManager: FilterModelFactory,
        plpManager: ListingManager,
        mallTenantApi: MallShopsApi,
        sponsorListingService: SponsorListingService,
        dataMapper: FlagshipResponseMapper
    ): ProductListingViewModel {
        // By position, categoryServiceV4Api comes before filterManager and mallTenantApi sits
        // after plpManager. That order must match the constructor being called.
        return ProductListingViewModel(
            application,
            schedulerProvider,
            categoryServiceV4Api,
            filterManager,
            plpManager,
            mallTenantApi,
            dataMapper,
            sponsorListingService
        )
    }

    fun provideFilterRepository(
        application: Application,
        schedulersProvider: DataSourceProvider,
        categoryServiceApi: CategoryApi,
        filterManager: FilterModelFactory,
        baseSharedPreferences: BaseSharedPreferences
    ): CategoryFilterViewModel {
        // The filter view model shares the same CategoryApi and FilterModelFactory types as the
        // listing view model, but gets its own instances unless the caller passes the same ones.
        return CategoryFilterViewModel(
            application,
            schedulersProvider,
            categoryServiceApi,
            filterManager,
            baseSharedPreferences
        )
    }

    fun provideCategoryServiceV4Api(retrofit: Retrofit): CategoryApi {
        return retrofit.create(CategoryApi::class.java)
    }

    fun provideListingManager(): ListingManager {
        return ListingManagerImpl()
    }

    fun provideSponsorListingService(retrofit: Retrofit): SponsorListingService {
        return retrofit.create(SponsorListingService::class.java)
    }
}
