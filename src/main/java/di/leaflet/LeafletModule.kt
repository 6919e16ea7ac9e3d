package di.leaflet

import android.app.Application
import com.cysanex.base.utils.DataSourceProvider
import dagger.Module
import dagger.Provides
import sysarix.SysaRixViewModel
import app.remote.api.LeafletApi
import retrofit2.Retrofit

@Module
class LeafletModule {

    @Provides
    fun provideLeafletApi(retrofit: Retrofit): LeafletApi {
        return retrofit.create(LeafletApi::class.java)
    }

    /**
     * Binds SysaRixViewModel by return type. It is unscoped, so each injection builds a new
     * one around the LeafletApi from provideLeafletApi.
     */
    @Provides
    fun provideLeafletRepository(
        application: Application,
        schedulerProvider: DataSourceProvider,
        leafletService:LeafletApi
    ): SysaRixViewModel {
        return SysaRixViewModel(application, schedulerProvider, leafletService)
    }
}
