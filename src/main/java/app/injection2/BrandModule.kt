/*
 * Dagger module that builds the bus key API from Retrofit and passes it, together with the
 * application, data source provider and store repository, into a new BusQrStoreViewModel.
 */
package app.injection2

import android.app.Application
import app.fendemex.api.BusKeyApi
import app.store.data.StoreRepository
import app.store.scan.BusQrStoreViewModel
import com.cysanex.base.utils.DataSourceProvider
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class BrandModule {

    @Provides
    fun provideBusKeyApi(retrofit: Retrofit): BusKeyApi {
        // Retrofit builds the implementation of the interface at runtime from its annotations.
        return retrofit.create(BusKeyApi::class.java)
    }

    /**
     * With no scope annotation, each injection gets a new BusQrStoreViewModel.
     */
    @Provides
    fun provideBusQrStoreViewModel(
        app: Application,
        scheduler: DataSourceProvider,
        api: BusKeyApi,
        storeDataRepository: StoreRepository
    ): BusQrStoreViewModel {
        return BusQrStoreViewModel(api, app, scheduler, storeDataRepository)

    }
}
