/*
 * Factory that builds the DiscoverPageApi implementation from a Retrofit instance, and a
 * ScngDiscoverViewModel from the application, scheduler provider and that API; each call creates a
 * new object.
 */
package app.velvevia.ui

import android.app.Application
import app.fendemex.api.DiscoverPageApi
import com.cysanex.base.utils.SchedulerProvider
import retrofit2.Retrofit
import scng.discover.ScngDiscoverViewModel

class ServiceModule {

    fun createScngDiscoverService(retrofit: Retrofit): DiscoverPageApi {
        return retrofit.create(DiscoverPageApi::class.java)
    }

    fun createDiscoverRepository(application: Application, schedulerProvider: SchedulerProvider,
            scngDiscoverService: DiscoverPageApi): ScngDiscoverViewModel {
        return ScngDiscoverViewModel(application, schedulerProvider, scngDiscoverService)
    }
}
