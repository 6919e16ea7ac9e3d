/*
 * Builds the components data chain by hand. The DAO comes from the app database, and the
 * repository wraps that DAO. The view model takes the repository along with the application,
 * scheduler provider, page components API and shared preferences. Nothing is cached here, so
 * whoever calls these methods decides how long each instance lives.
 */
package app.components.di2

import android.app.Application
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import criteo.CriteoComponentsViewModel
import network.api.PageComponentsApi

class ComponentsModule {


    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao {
        return appDatabase.componentsDao()
    }

    /**
     * Builds a new ComponentsImpl on every call, so two calls give two repositories over the same
     * DAO.
     */
    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        return ComponentsImpl(componentsDao)
    }

    fun provideComponentsController(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ): CriteoComponentsViewModel {
        // Builds a new view model on every call; the arguments go in the same order as the
        // constructor's parameters.
        return CriteoComponentsViewModel(
            application,
            schedulersProvider,
            componentsRepository,
            pageComponentService,
            baseSharedPreferences
        )
    }

}
