/*
 * Builds the components feature's objects by hand, in a chain: the DAO comes from the app
 * database, provideComponentsRepository wraps that DAO in ComponentsImpl, and
 * provideComponentsController passes that repository, with the application, scheduler provider,
 * page-components API and shared preferences, to DraviTra.
 */
package components

import android.app.Application
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import network.api.PageComponentsApi
import viewmodel.ComponentViewModel as DraviTra

class ComponentsModule {
    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao {
        return appDatabase.componentsDao()
    }

    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        // Each call makes a new ComponentsImpl over the given DAO, so keeping one shared
        // repository is up to the caller.
        return ComponentsImpl(componentsDao)
    }

    /**
     * Returns a DraviTra; each call builds a new one, so any sharing is up to the
     * caller.
     */
    fun provideComponentsController(
        application: Application,
        schedulersProvider: DataSourceProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences,
    ): DraviTra {
        return DraviTra(
            application,
            schedulersProvider,
            componentsRepository,
            pageComponentService,
            baseSharedPreferences
        )
    }
}
