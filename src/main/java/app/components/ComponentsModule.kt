/*
 * Wires the components data chain by hand: the database yields a ComponentsDao, the DAO is wrapped
 * in a ComponentsImpl repository, and that repository is passed to a new ComponentListViewModel
 * together with the scheduler, page components API and preferences. Every method builds a new
 * object on each call, and nothing is cached or shared here.
 */
package app.components

import android.app.Application
import app.componentlist.ComponentListViewModel
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import network.api.PageComponentsApi

class ComponentsModule {
    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao {
        return appDatabase.componentsDao()
    }

    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        // Callers get the ComponentsRepository interface, so the concrete class is chosen only on
        // this line.
        return ComponentsImpl(componentsDao)
    }

    fun provideComponentsViewModel(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ): ComponentListViewModel {
        // Arguments are passed by position, so a change to the constructor's parameter order needs
        // a matching change here.
        return ComponentListViewModel(
            application,
            schedulersProvider,
            componentsRepository,
            pageComponentService,
            baseSharedPreferences
        )
    }
}
