/*
 * Dagger module providing a ScngDashboardViewModel built directly from the Application.
 */
package di.cache

import android.app.Application
import dagger.Module
import dagger.Provides
import scng.dashboard.viewmodel.ScngDashboardViewModel

@Module
class CacheModule {
    /**
     * The method carries no scope annotation, so each request for the view model constructs a new
     * instance.
     */
    @Provides
    fun provideScngDashboardViewModel(app: Application): ScngDashboardViewModel = ScngDashboardViewModel(app)
}
