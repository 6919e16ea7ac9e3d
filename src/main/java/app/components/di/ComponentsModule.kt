/*
 * Dagger module that wires the components data layer. The DAO comes from AppDatabase and is
 * wrapped by ComponentsImpl as the ComponentsRepository. That repository is then passed, with the
 * application, scheduler provider, PageComponentsApi and shared preferences, into a new
 * PageDraviTra. None of the provider methods carries a scope annotation, so Dagger calls them
 * again for every injection request.
 */
package app.components.di

import android.app.Application
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import dravitra.PageDraviTra
import dagger.Module
import dagger.Provides
import network.api.PageComponentsApi

@Module
class ComponentsModule {

    @Provides
    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao =
        appDatabase.componentsDao()

    @Provides
    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        // Anyone requesting ComponentsRepository receives this ComponentsImpl built around the
        // provided DAO.
        return ComponentsImpl(componentsDao)
    }

    /**
     * The return type is inferred as PageDraviTra, so Dagger binds that concrete type
     * and consumers must ask for it.
     */
    @Provides
    fun provideComponentsStore(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ) = PageDraviTra(
        application,
        schedulersProvider,
        componentsRepository,
        pageComponentService,
        baseSharedPreferences
    )

}
