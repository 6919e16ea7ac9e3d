/*
 * Huawei push counterpart of the Firebase service: HMS messages and new tokens go to a
 * DeepLinkHandler created in onCreate. The message's dataOfMap is copied into a mutable map, and
 * the callback, if invoked, passes the original map to Braze's HMS handler.
 */
package com.jalladex.carrefouruae.feature.notifications.services

import app.deeplink3.DeepLinkHandler
import com.braze.push.BrazeHuaweiPushHandler
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class AppHuaweiMessagingService : HmsMessageService() {

    private var pushMessageHandler: DeepLinkHandler? = null

    override fun onCreate() {
        super.onCreate()
        pushMessageHandler = DeepLinkHandler(applicationContext)
    }

    override fun onMessageReceived(remoteMessageHms: RemoteMessage) {
        pushMessageHandler?.onMessageReceived(
            remoteMessage = remoteMessageHms.dataOfMap.toMutableMap(),
            brazePushHandler = {
                BrazeHuaweiPushHandler.handleHmsRemoteMessageData(applicationContext, remoteMessageHms.dataOfMap)
            }
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        pushMessageHandler?.registerPushToken(
            context = this,
            token = token
        )
    }
}
