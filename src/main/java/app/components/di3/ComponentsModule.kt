/*
 * Factory methods for the CMS components stack. Each method builds one object from the arguments
 * it receives, so the chain runs from the database to the DAO, from the DAO to a ComponentsImpl
 * repository, and from there to a CmsService. The service also gets the application, schedulers,
 * page API and preferences. Every call to the repository or service method creates a new instance.
 */
package app.components.di3

import android.app.Application
import cms.CmsService
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import network.api.PageComponentsApi

class ComponentsModule {

    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao = appDatabase.componentsDao()

    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository =
        ComponentsImpl(componentsDao)


    fun provideComponentsService(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ): CmsService {
        return CmsService(
            application,
            schedulersProvider,
            componentsRepository,
            pageComponentService,
            baseSharedPreferences
        )
    }

}
