/*
 * Wires the categories dependencies by hand. The aggregator DAO comes from the app database, the
 * repository combines the CMS API, that DAO and shared preferences, and the view model takes the
 * feed manager, preferences and area location source. The repository and view model providers
 * build a new instance on every call.
 */
package app.categories2

import android.app.Application
import aggregator.AggregatorFeedManager
import network.api.CmsApi
import categories.viewmodel.CategoriesViewModel
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.categories.AggregatorDao
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.SchedulerProvider
import app.analytics4.AreaLocationSource
import app.categories.AggregatorRepository2
import app.categories.AggregatorRepositoryImpl

class CategoriesModule{
    fun provideAggregatorDao(appDatabase: AppDatabase): AggregatorDao {
        return appDatabase.aggregatorDao()
    }
    fun provideCategoriesRepository(apiService: CmsApi, dbDao :AggregatorDao,baseSharedPreferences: BaseSharedPreferences): AggregatorRepository2{
        return AggregatorRepositoryImpl(apiService,dbDao,baseSharedPreferences)
    }

    fun provideCategoriesViewModel(application: Application, schedulersProvider: SchedulerProvider, categoriesUseCase: AggregatorFeedManager, baseSharedPreferences: BaseSharedPreferences, areaLocationRepositoryCallback: AreaLocationSource): CategoriesViewModel{
        // schedulersProvider must also be a DataSourceProvider, or the as cast throws
        // ClassCastException.
        return CategoriesViewModel(application,schedulersProvider as DataSourceProvider,categoriesUseCase,baseSharedPreferences,areaLocationRepositoryCallback )
    }

}
