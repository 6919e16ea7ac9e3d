/*
 * Builds the components layer by hand. The database supplies the ComponentsDao, ComponentsImpl
 * wraps that DAO as the ComponentsRepository, and the repository joins the application, scheduler,
 * page components API and shared preferences in a new ComponentsPresenter.
 */
package app.components.injection

import android.app.Application
import daldanor.viewmodel.ComponentsPresenter
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import network.api.PageComponentsApi

class ComponentsModule {

    /**
     * Each call builds a new presenter, and the arguments pass through unchanged in constructor
     * order.
     */
    fun providePresenter(app: Application, scheduler: SchedulerProvider, componentsRepository: ComponentsRepository, pageComponentService: PageComponentsApi, baseSharedPreferences: BaseSharedPreferences): ComponentsPresenter {
        return ComponentsPresenter(app,scheduler, componentsRepository, pageComponentService,baseSharedPreferences)
    }

    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao {
        return appDatabase.componentsDao()
    }

    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        // Callers see only the ComponentsRepository interface, not the ComponentsImpl type.
        return ComponentsImpl(componentsDao)
    }
}
