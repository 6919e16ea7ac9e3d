/*
 * Dagger module that wires the CMS components stack. The DAO is taken from AppDatabase and wrapped
 * by ComponentsImpl as the ComponentsRepository. That repository is then passed, with the
 * Application, scheduler, API and preferences, into CmsComponentsViewModel. No provider has a
 * scope annotation, so Dagger calls it again for each request.
 */
package app.cms.di2

import android.app.Application
import cms.viewmodel.CmsComponentsViewModel
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import network.api.PageComponentsApi

@Module
class ComponentsModule {

    @Provides
    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao = appDatabase.componentsDao()

    @Provides
    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        // Consumers depend only on the ComponentsRepository interface, so the implementation can
        // be swapped here.
        return ComponentsImpl(componentsDao)
    }

    /**
     * Provides CmsComponentsViewModel, constructed directly with its five dependencies.
     */
    @Provides
    fun provideCmsComponentsViewModel(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ): CmsComponentsViewModel {
        return CmsComponentsViewModel(application, schedulersProvider, componentsRepository, pageComponentService, baseSharedPreferences)
    }
}
