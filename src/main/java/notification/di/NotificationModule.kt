/*
 * Builds the notification dependencies by hand. It creates the Retrofit implementation of
 * NotificationServices, and the second method passes that service with the application and
 * DataSourceProvider into a new NotificationSettingsViewModel on each call.
 */
package notification.di

import android.app.Application
import app.notification.NotificationSettingsViewModel
import com.cysanex.base.utils.DataSourceProvider
import notification.api.NotificationServices
import retrofit2.Retrofit

class NotificationModule {

    fun provideNotificationServices(retrofit: Retrofit): NotificationServices {
        return retrofit.create(NotificationServices::class.java)
    }

    fun provideNotificationManager(
        application: Application,
        schedulerProvider: DataSourceProvider,
        notificationServices: NotificationServices
    ): NotificationSettingsViewModel {
        return NotificationSettingsViewModel(application, schedulerProvider, notificationServices)
    }
}
