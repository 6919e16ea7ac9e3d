/*
 * Factory methods that mirror the di3 module but end in a ComponentListViewModel instead of a
 * service. The database yields the DAO, the DAO is wrapped in a ComponentsImpl repository, and the
 * view model is built from that repository together with the application, schedulers, page API and
 * preferences. Each call to the repository or view-model method constructs a new object.
 */
package app.components.legacy

import android.app.Application
import cms.viewmodel2.ComponentListViewModel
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


    fun provideComponentListViewModel(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ): ComponentListViewModel {
        return ComponentListViewModel(
            application,
            schedulersProvider,
            componentsRepository,
            pageComponentService,
            baseSharedPreferences
        )
    }

}
