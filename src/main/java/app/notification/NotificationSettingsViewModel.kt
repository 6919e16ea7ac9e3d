/*
 * Loads the user's notification list and updates single notification settings, exposing each
 * result as a DataWrapper through its own SingleLiveEvent2. Both public calls pass a service
 * request to execute, whose result goes to a handler that gives switchState separate loading,
 * success and error functions. Those functions write the loading, data or error wrapper to the
 * matching live data, and list and setting results never share a live data.
 */
package app.notification

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalladex.persistence.data.braze.NotificationList
import com.jalladex.persistence.data.braze.NotificationSettingRequest
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.MatrixBaseResponse
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import notification.api.NotificationServices

class NotificationSettingsViewModel(application: Application, schedulerProvider: SchedulerProvider, private val notificationServices: NotificationServices) : ScopedDisposableViewModel(application, schedulerProvider) {
    private val notificationListLiveData = SingleLiveEvent2<DataWrapper<MatrixBaseResponse<MutableList<NotificationList>>>>()
    private val notificationSettingLiveData = SingleLiveEvent2<DataWrapper<MatrixBaseResponse<NotificationList>>>()

    private fun onNotificationListLoading(dataWrapper: DataWrapper<MatrixBaseResponse<MutableList<NotificationList>>>) {
        notificationListLiveData.value = dataWrapper.loading()
    }

    private fun onNotificationListSuccess(dataWrapper: DataWrapper<MatrixBaseResponse<MutableList<NotificationList>>>) {
        // A null or empty list is not published, so observers keep whatever was last posted and
        // get no success value.
        dataWrapper.data?.data?.takeIf {
            it.isNotEmpty()
        }?.run {
            notificationListLiveData.value = dataWrapper
        }
    }

    private fun onNotificationListError(dataWrapper: DataWrapper<MatrixBaseResponse<MutableList<NotificationList>>>) {
        // The error wrapper carries the message taken from the incoming wrapper's errorEntity.
        notificationListLiveData.value = dataWrapper.error(dataWrapper.errorEntity.message)
    }

    private fun onNotificationListResult(dataWrapper: DataWrapper<MatrixBaseResponse<MutableList<NotificationList>>>) {
        switchState(dataWrapper, ::onNotificationListLoading, ::onNotificationListSuccess, ::onNotificationListError)
    }

    private fun onSettingLoading(dataWrapper: DataWrapper<MatrixBaseResponse<NotificationList>>) {
        notificationSettingLiveData.value = dataWrapper.loading()
    }

    private fun onSettingUpdated(dataWrapper: DataWrapper<MatrixBaseResponse<NotificationList>>) {
        // Unlike the list, a successful setting update is published even when its data is empty or
        // null.
        notificationSettingLiveData.value = dataWrapper
    }

    private fun onSettingUpdateError(dataWrapper: DataWrapper<MatrixBaseResponse<NotificationList>>) {
        notificationSettingLiveData.value = dataWrapper.error(dataWrapper.errorEntity.message)
    }

    private fun onSettingResult(dataWrapper: DataWrapper<MatrixBaseResponse<NotificationList>>) {
        switchState(dataWrapper, ::onSettingLoading, ::onSettingUpdated, ::onSettingUpdateError)
    }

    fun getNotificationListLiveData(): LiveData<DataWrapper<MatrixBaseResponse<MutableList<NotificationList>>>> = notificationListLiveData
    fun getNotificationSettingLiveData(): LiveData<DataWrapper<MatrixBaseResponse<NotificationList>>> = notificationSettingLiveData

    fun loadNotifications() {
        execute(true, notificationServices.fetchNotifications(), ::onNotificationListResult)
    }

    fun updateNotificationSetting(key: String, value: Boolean) {
        // The key and the new on or off value are sent as a NotificationSettingRequest, and the
        // result arrives on the setting live data, not the list.
        execute(true, notificationServices.updateNotificationSetting(key, NotificationSettingRequest(value)), ::onSettingResult)
    }
}
