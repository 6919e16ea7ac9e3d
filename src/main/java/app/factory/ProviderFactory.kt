/*
 * Builds an AppBootstrap by passing the application and scheduler provider straight to its
 * constructor.
 */
package app.factory

import android.app.Application
import app.init.AppBootstrap
import com.cysanex.base.utils.SchedulerProvider

class ProviderFactory {
    fun create(application: Application, schedulerProvider: SchedulerProvider): AppBootstrap {
        return AppBootstrap(application, schedulerProvider)
    }
}
