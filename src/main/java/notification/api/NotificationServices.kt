package notification.api

import com.jalladex.persistence.data.braze.NotificationList
import com.jalladex.persistence.data.braze.NotificationSettingRequest
import com.cysanex.base.model.data.MatrixBaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The notification settings (the deep link's "notification-settings"): the list of groups and the
 * on/off value of one of them.
 */
interface NotificationServices {
    @GET("notification-settings")
    fun fetchNotifications(): Observable<MatrixBaseResponse<MutableList<NotificationList>>>

    @PUT("notification-settings/{key}")
    fun updateNotificationSetting(
        @Path("key") key: String,
        @Body request: NotificationSettingRequest
    ): Observable<MatrixBaseResponse<NotificationList>>
}
