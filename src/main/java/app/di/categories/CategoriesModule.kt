/*
 * Builds the categories chain by hand. The DAO comes from the app database, the repository wraps
 * that DAO in CategoriesImp, and the view model takes the repository along with the application,
 * the CMS API and shared preferences. Each method needs the result of the one before it, so they
 * must be called in that order.
 */
package app.di.categories

import android.app.Application
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.categories.CategoriesDao
import com.jalladex.persistence.data.cms.categories.CategoriesImp
import com.jalladex.persistence.data.cms.categories.CategoriesRepository
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import cms.categories.CategoriesViewModel
import network.api.CmsApi

class CategoriesModule {

    fun provideCategoriesDao(appDatabase: AppDatabase): CategoriesDao {
        return appDatabase.categoriesDao()
    }

    fun provideCategoriesRepository(categoriesDao: CategoriesDao): CategoriesRepository {
        return CategoriesImp(categoriesDao)
    }

    fun provideCategories(
        application: Application,
        schedulersProvider: DataSourceProvider,
        cmsComponentService: CmsApi,
        categoriesRepository: CategoriesRepository,
        baseSharedPreferences: BaseSharedPreferences
    ): CategoriesViewModel {

        return CategoriesViewModel(
            application,
            cmsComponentService,
            categoriesRepository,
            baseSharedPreferences
        )
    }
}
