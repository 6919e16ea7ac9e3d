/*
 * Dagger module that wires up the category aggregator. It takes the AggregatorDao from the
 * AppDatabase and wraps it in AggregatorImp, which serves as the AggregatorRepository. That
 * repository is then passed, together with the application, the scheduler provider, CmsApi and the
 * shared preferences, into a new AggregatorViewModel. None of the providers is scoped, so Dagger
 * calls them for each injection request, which builds a new repository and a new view model each
 * time.
 */
package app.cms.di

import android.app.Application
import cms.categories.AggregatorViewModel
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.categories.AggregatorDao
import com.jalladex.persistence.data.cms.categories.AggregatorImp
import com.jalladex.persistence.data.cms.categories.AggregatorRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import dagger.Module
import dagger.Provides
import network.api.CmsApi

@Module
class CmsModule {
    @Provides
    fun provideAggregatorDao(appDatabase: AppDatabase): AggregatorDao {
        return appDatabase.aggregatorDao()
    }

    @Provides
    fun provideAggregatorRepository(aggregatorDao: AggregatorDao): AggregatorRepository {
        return AggregatorImp(aggregatorDao)
    }

    @Provides
    fun provideAggregatorViewModel(application: Application,
                            schedulersProvider: DataSourceProvider,
                            cmsComponentService: CmsApi,
                            aggregatorRepository: AggregatorRepository,
                            baseSharedPreferences: BaseSharedPreferences): AggregatorViewModel {
        return AggregatorViewModel(application, schedulersProvider, cmsComponentService, aggregatorRepository, baseSharedPreferences)
    }


}
