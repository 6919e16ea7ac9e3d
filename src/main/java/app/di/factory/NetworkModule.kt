package app.di.factory

import android.app.Application

import com.cysanex.base.utils.DataSourceProvider

import app.injection.members.NowOrderSummaryViewModel

import dagger.Module
import dagger.Provides

import postorder.NowOrderRepository

import retrofit2.Retrofit

import app.postorder.remote.OrderApiService

@Module
class NetworkModule {

    /**
     * Unscoped, so every injection calls retrofit.create again and gets a new service proxy.
     */
    @Provides
    fun provideApiService(retrofit: Retrofit): OrderApiService {
        return retrofit.create(OrderApiService::class.java)
    }



    /**
     * Builds the view model directly, so each injection gets a new instance. schedulersProvider is
     * passed in as the scheduler provider.
     */
    @Provides
    fun provideNowOrderSummary(
        application: Application,
        schedulersProvider: DataSourceProvider,
        nowOrderSummaryDataManager: NowOrderRepository
    )
    :NowOrderSummaryViewModel{
        return NowOrderSummaryViewModel(
            application = application,
            schedulerProvider = schedulersProvider,
            nowOrderSummaryDataManager = nowOrderSummaryDataManager
        )
    }
}
