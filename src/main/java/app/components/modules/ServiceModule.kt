/*
 * Dagger module that builds the CMS view models and their data layer. It takes the ComponentsDao
 * from the database and wraps it in ComponentsImpl to give the ComponentsRepository that both
 * MyClubHomeViewModel and WishListPageViewModel receive. No binding carries a scope annotation, so
 * Dagger creates a new object on every injection.
 */
package app.components.modules

import android.app.Application
import app.home.viewmodel.MyClubHomeViewModel
import app.cms.viewmodel.WishListPageViewModel
import navigationstate.AppNavigationStateViewModel
import eldano.viewmodel.RichCategoryCardStateViewModel
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.SchedulerProvider
import dagger.Module
import dagger.Provides
import network.api.CmsApi
import network.api.PageComponentsApi
import network.api.WalletApi

@Module
class ServiceModule {

    /**
     * Yields a MyClubHomeViewModel, whose scheduler argument is a DataSourceProvider, unlike the
     * SchedulerProvider given to the wish list view model.
     */
    @Provides
    fun provideCmsManager(
        app: Application,
        scheduler: DataSourceProvider,
        myClubService: WalletApi,
        baseCmsService: CmsApi,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences,
    ) = MyClubHomeViewModel(
        app,
        scheduler,
        myClubService,
        baseCmsService,
        componentsRepository,
        pageComponentService,
        baseSharedPreferences
    )

    /**
     * Yields a WishListPageViewModel that shares the repository binding but gets neither the
     * wallet API nor the CMS API.
     */
    @Provides
    fun provideComponentsSyncer(
        application: Application,
        schedulersProvider: SchedulerProvider,
        componentsRepository: ComponentsRepository,
        pageComponentService: PageComponentsApi,
        baseSharedPreferences: BaseSharedPreferences
    ) = WishListPageViewModel(
        application,
        schedulersProvider,
        componentsRepository,
        pageComponentService,
        baseSharedPreferences
    )

    /**
     * Built with no dependencies, as is the state view model at the end of this module.
     */
    @Provides
    fun provideLocalCache() = AppNavigationStateViewModel()

    /**
     * Needs an AppDatabase binding in the graph and takes the DAO from it.
     */
    @Provides
    fun provideComponentsDao(appDatabase: AppDatabase): ComponentsDao {
        return appDatabase.componentsDao()
    }

    @Provides
    fun provideComponentsRepository(componentsDao: ComponentsDao): ComponentsRepository {
        return ComponentsImpl(componentsDao)
    }
    @Provides
    fun provideDefaultHandler() = RichCategoryCardStateViewModel()
}
