package useranalytics

import android.content.Context
import app.braze.BrazeEventTracker

/** The signed-in state and identity of the user, sent to Braze when the home screen opens. */
class UserEventTracker {

    fun loginStatusEvent(context: Context, loggedIn: Boolean) {
        BrazeEventTracker.trackLoginStatus(context, mapOf("login_status" to loggedIn))
    }

    fun setHashedEmail(context: Context, hashedEmail: String) {
        BrazeEventTracker.setHashedEmail(context, mapOf("hashedEmail" to hashedEmail))
    }

    fun updateUserInformationEvent(context: Context, userId: String?, languageCode: String?) {
        BrazeEventTracker.setAppLocale(context, mapOf("userId" to userId, "languageCode" to languageCode))
    }
}
