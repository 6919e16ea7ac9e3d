/*
 * Keeps one process-wide session id, built from a random UUID, a salt from settings and, for a
 * logged-in user, the user id, then hashed. Each renewal stores the hash in a SharedPreferences
 * file and key both named SESSION_ID, and reads it back into memory. getSessionId returns only the
 * in-memory value, which stays at its initial value until renewSession or refresh first runs; it
 * is not loaded from preferences at startup.
 */
package session

import android.content.Context
import android.text.TextUtils
import app.base.AppComponentHolder
import hashing.Hasher
import java.util.UUID

object SessionManager {

    private val sessionIdKey = "SESSION_ID"
    private var sessionId: String? = ""
    private val separator = "#"

    private fun generateSessionId(context: Context) {
        val rapidSettingsDataSource = AppComponentHolder.getInstance().getSettingsDataSource()
        val userId = rapidSettingsDataSource.getUserId()
        val sessionSalt = rapidSettingsDataSource.getSessionSalt()
        val someSessionId = UUID.randomUUID()
        // Example: the input is uuid#salt, or uuid#salt#userId when the user is logged in with a
        // non-empty id.
        var stringBuilder = "$someSessionId$separator$sessionSalt".trim()
        if (rapidSettingsDataSource.isLoggedIn() && !TextUtils.isEmpty(userId)) {
            // Append the user ID if needed
            stringBuilder = "$stringBuilder$separator$userId".trim()
        }
        val hashedSessionId = Hasher.hashedString(stringBuilder).trim()
        context.getSharedPreferences(sessionIdKey, Context.MODE_PRIVATE).also {
            it.edit().putString(sessionIdKey, hashedSessionId).apply()
        }
        // Reads back the value just written; apply updates the in-memory preferences at once, so
        // this returns the new hash even before the disk write finishes.
        sessionId =
            context.getSharedPreferences(sessionIdKey, Context.MODE_PRIVATE).getString(sessionIdKey, null)
    }

    fun renewSession(context: Context) {
        generateSessionId(context)
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun commitSession(context: Context) {
        context.getSharedPreferences(sessionIdKey, Context.MODE_PRIVATE).also {
            it.edit().commit()
        }
    }

    /** The app went to the background: the current session is kept. */
    fun markActive() {
        commitSession(AppComponentHolder.getApplication())
    }

    /** The app came to the foreground: a new session starts. */
    fun refresh() {
        renewSession(AppComponentHolder.getApplication())
    }
}
