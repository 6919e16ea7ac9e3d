// Stand-in for Braze's BrazeFirebaseMessagingService (Braze Android SDK): a push is Braze's when
// its data carries the "_ab" flag; such pushes are taken (logged) here.
package com.braze.push

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class BrazeFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        @JvmStatic
        fun handleBrazeRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean =
            BrazeHuaweiPushHandler.handleHmsRemoteMessageData(context, remoteMessage.data)
    }
}
