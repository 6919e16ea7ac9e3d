/*
 * Builds the CMS component chain by hand. The database hands out the components DAO, the DAO is
 * wrapped in ComponentsImpl as the repository, and the repository joins the scheduler provider,
 * page-components API and shared preferences to build the page components view model. Nothing is
 * cached, so every call returns a new object.
 */
package cms.di

import android.app.Application
import app.components.viewmodel.PageComponentsViewModel
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import network.api.PageComponentsApi

class CmsDataModule {

    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao {
        return appDatabase.componentsDao()
    }

    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        return ComponentsImpl(componentsDao)
    }

    fun provideCmsViewModel(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences,
    ): PageComponentsViewModel {
        // Arguments pass straight through in parameter order, with no defaults or transformation.
        return PageComponentsViewModel(
            application,
            schedulersProvider,
            componentsRepository,
            pageComponentService,
            baseSharedPreferences
        )
    }
}
