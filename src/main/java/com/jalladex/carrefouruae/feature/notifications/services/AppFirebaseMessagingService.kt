/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and forwards both to a
 * DeepLinkHandler built from the application context. Each message's data is passed as a new
 * mutable map, together with a callback that, if invoked, hands the original RemoteMessage to
 * Braze.
 */
package com.jalladex.carrefouruae.feature.notifications.services

import app.deeplink3.DeepLinkHandler
import app.logging.Logger2
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Null until onCreate runs, so the safe calls below do nothing before the handler exists.
     */
    private var pushMessageHandler: DeepLinkHandler? = null

    override fun onCreate() {
        super.onCreate()
        pushMessageHandler = DeepLinkHandler(applicationContext)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger2.log("-- onMessageReceived --")
        pushMessageHandler?.onMessageReceived(
            remoteMessage = remoteMessage.data.toMutableMap(),
            brazePushHandler = {
                BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                    context = applicationContext,
                    remoteMessage = remoteMessage
                )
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
