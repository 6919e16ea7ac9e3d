/*
 * Builds the product listing view model, product impression tracker and page component objects
 * from the dependencies passed in. Parameter types match the return types of the other providers,
 * so a caller can chain them: provideComponentsDao feeds provideComponentsRepository, which feeds
 * providePageComponentRepository. Likewise, provideListingManagerInstance, provideFilterManager
 * and the two Retrofit providers feed provideListingViewModelRepository. Nothing is cached, so
 * every call makes a new object or a new Retrofit proxy.
 */
package app.di12

import android.app.Application
import app.cart2.ProductImpressionTracker
import app.plp.ProductListingViewModel
import app.product.mapping.FlagshipResponseMapper
import app.singlesource.ComponentPageViewModel
import com.jalladex.carrefouruae.feature.sponsorListing.api.SponsorListingService
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import listing.ListingManager
import listing.ListingManagerImpl
import network.api.PageComponentsApi
import network.api2.CategoryApi
import product.filters.FilterModelFactory
import product.filters.ProductFilterMapper
import retrofit2.Retrofit

class FeatureModule {


    fun provideListingViewModelRepository(
        application: Application,
        schedulerProvider: DataSourceProvider,
        filterManager: FilterModelFactory,
        plpManager: ListingManager,
        categoryServiceV4Api: CategoryApi,
        sponsorListingService: SponsorListingService,
        dataMapper: FlagshipResponseMapper
    ): ProductListingViewModel {
        // Arguments go in by position, with dataMapper ahead of sponsorListingService. A change to
        // the constructor's parameter order must be mirrored here.
        return ProductListingViewModel(
            application,
            schedulerProvider,
            filterManager,
            plpManager,
            categoryServiceV4Api,
            dataMapper,
            sponsorListingService
        )
    }
    fun provideProductImpressionTracker(
        application: Application,
        schedulerProvider: DataSourceProvider,
        baseSharedPreferences: BaseSharedPreferences,
    ): ProductImpressionTracker {
        // It receives application.applicationContext, not the Application, together with the
        // schedulers and shared preferences.
        return ProductImpressionTracker(
            schedulerProvider,
            application.applicationContext,
            baseSharedPreferences
        )
    }

    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao {
        return appDatabase.componentsDao()
    }

    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        return ComponentsImpl(componentsDao)
    }

    /**
     * Retrofit.create returns a proxy whose calls use the given Retrofit's base URL and
     * converters.
     */
    fun provideCategoryServiceV4ApiInstance(retrofit: Retrofit): CategoryApi {
        return retrofit.create(CategoryApi::class.java)
    }



    fun providePageComponentRepository(
        application: Application,
        schedulersProvider: DataSourceProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ): ComponentPageViewModel {
        return ComponentPageViewModel(
            application,
            schedulersProvider,
            componentsRepository,
            pageComponentService,
            baseSharedPreferences
        )
    }

    fun provideListingManagerInstance(): ListingManager {
        return ListingManagerImpl()
    }

    fun provideFilterManager(
        baseSharedPreferences: BaseSharedPreferences
    ): FilterModelFactory {
        // The FilterModelFactory handed out is a ProductFilterMapper reading from shared
        // preferences.
        return ProductFilterMapper(baseSharedPreferences)
    }

    fun provideSponsorListingServiceInstance(retrofit: Retrofit): SponsorListingService {
        return retrofit.create(SponsorListingService::class.java)
    }
}
