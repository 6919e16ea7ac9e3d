/*
 * Builds a new SocketViewModel from the application and scheduler provider on every call.
 */
package app.socket

import android.app.Application
import com.cysanex.base.utils.SchedulerProvider

class SocketModule {
    fun provideSocketViewModel(app: Application, scheduler: SchedulerProvider): SocketViewModel {
        return SocketViewModel(app, scheduler)
    }
}
