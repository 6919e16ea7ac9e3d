/*
 * Dagger module that builds FendeMexViewModel from the Application, BaseSharedPreferences and
 * DataSourceProvider that the graph supplies.
 */
package app.di.factory2

import android.app.Application
import app.fendemex.viewmodel.FendeMexViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FendeMexViewModelModule {

    /**
     * Because it is scoped as a singleton, every injection in the component gets the same view
     * model instance.
     */
    @Singleton
    @Provides
    fun provideFendeMexViewModel(
        application: Application,
        baseSharedPrefs: BaseSharedPreferences,
        schedulerProvider: DataSourceProvider
    ): FendeMexViewModel {
        return FendeMexViewModel(
            application, baseSharedPrefs,schedulerProvider)
    }


}
