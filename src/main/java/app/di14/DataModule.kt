/*
 * Factory methods that build service and repository objects. A ServiceApi is created from a
 * Retrofit instance and can then be passed, with the application, scheduler provider and
 * preferences, into a new CmsDraviTra. NotifyMeRepository instead gets its NotifyMeApi from the
 * caller. Nothing is cached, so each call builds a new object.
 */
package app.di14

import android.app.Application
import cms.CmsDraviTra
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import notifyme.NotifyMeRepository
import app.remote.api.NotifyMeApi
import retrofit2.Retrofit
import service.ServiceApi

class DataModule {

    fun provideServiceApi(retrofit: Retrofit): ServiceApi {
        return retrofit.create(ServiceApi::class.java)
    }

    /**
     * Builds a CmsDraviTra from the shared scheduler, ServiceApi and preferences.
     */
    fun provideServiceViewModel(
        application: Application, schedulerProvider: DataSourceProvider, serviceApi: ServiceApi, sharedPreferences: BaseSharedPreferences
    ): CmsDraviTra {
        return CmsDraviTra(application, schedulerProvider, serviceApi, sharedPreferences)
    }

    fun provideNotifyMeRepository(
        application: Application, schedulerProvider: DataSourceProvider, notifyMeServiceAPI: NotifyMeApi, sharedPreferences: BaseSharedPreferences
    ): NotifyMeRepository {
        return NotifyMeRepository(application, schedulerProvider, notifyMeServiceAPI, sharedPreferences)
    }
}
