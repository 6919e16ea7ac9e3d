/*
 * Builds a ProductListingViewModel from only the application, scheduler provider and mapper, using
 * a three-argument constructor unlike those in FeatureModule and ListingModule.
 */
package app.di12

import android.app.Application
import app.plp.ProductListingViewModel
import app.product.mapping.FlagshipResponseMapper
import com.cysanex.base.utils.DataSourceProvider

class ListingRepositoryModule {


    fun provideProductListingViewModel(
        application: Application,
        schedulerProvider: DataSourceProvider,
        dataMapper: FlagshipResponseMapper
    ): ProductListingViewModel {
        return ProductListingViewModel(application, schedulerProvider, dataMapper)
    }



}
