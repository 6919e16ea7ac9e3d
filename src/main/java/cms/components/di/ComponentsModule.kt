/*
 * Dagger module that wires the components chain. The DAO is taken from AppDatabase and wrapped in
 * ComponentsImpl as the ComponentsRepository. That repository then goes into ComponentsInteractor,
 * together with the application, schedulers, page components API and shared preferences. None of
 * these provider methods carries a scope annotation, so Dagger calls them again on every request.
 */
package cms.components.di

import android.app.Application
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import app.cms.components.ComponentsInteractor
import network.api.PageComponentsApi

/** Module to provide Components dependencies. */
@Module
class ComponentsModule {

    /**
     * The return type is inferred from the constructor call, so this binding is keyed on
     * ComponentsInteractor.
     */
    @Provides
    fun provideComponentsInteractor(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ) =
        ComponentsInteractor(
            application,
            schedulersProvider,
            componentsRepository,
            pageComponentService,
            baseSharedPreferences
        )

    @Provides
    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao = appDatabase.componentsDao()

    @Provides
    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository =
        ComponentsImpl(componentsDao)
}
