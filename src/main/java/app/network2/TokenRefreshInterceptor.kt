/*
 * Acts as OkHttp's Authenticator: it retries rejected requests with the current session token or
 * logs the user out. If the rejected request carried the token still stored in preferences, the
 * OkHttp thread publishes the response to responseWaitersQueue. It then waits on the shared lock
 * until notifyRefreshed reports whether the refresh worked. The companion object holds that lock,
 * the outcome flag and preference keys for the code that does the refresh.
 */
package app.network2

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ApiRequestClassifier
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.newrelic.agent.android.instrumentation.Instrumented
import destinations.ActionLauncher
import okhttp3.Authenticator
import okhttp3.Response
import okhttp3.Request
import okhttp3.Route
import app.constants2.RequestKeys
import javax.inject.Inject

@Instrumented
class TokenRefreshInterceptor @Inject constructor(
    val application: Application,
    private val baseSharedPrefs: BaseSharedPreferences
) : Authenticator {

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Auth calls are never retried, and nothing is retried while auto logout is off; returning
        // null makes OkHttp return the failed response.
        if (ApiRequestClassifier.isAuthUrl(response.request.url.toString()) || !baseSharedPrefs.isAutoLogoutEnabled()) {
            return null
        }
        // If the stored token differs from the one sent, it was already replaced, so the request
        // is simply retried with the stored token below.
        if (baseSharedPrefs.getToken() == response.request.headers[RequestKeys.tokenKey]) {
            // A missing or empty customer id ends the session instead of waiting for a refresh.
            if (baseSharedPrefs.getCustomerId().isNullOrEmpty()) {
                triggerLogout()
                return null
            }
            // Waits until notifyRefreshed reports the outcome of the token refresh.
            synchronized(lock) {
                // Publishes the failed response to whoever performs the refresh (posted: this runs on
                // an OkHttp thread, where setValue throws). The lock is held until the wait, so the
                // outcome cannot be reported before this thread waits for it.
                responseWaiters.postValue(response)
                lock.wait()
            }
            if (!refreshed) {
                triggerLogout()
                return null
            }
        }
        return response.request.newBuilder()
            .header(RequestKeys.tokenKey, baseSharedPrefs.getToken())
            .build()
    }

    private fun triggerLogout() {
        baseSharedPrefs.clearSession()
        // Launching the login action is posted to the main looper, because authenticate runs on an
        // OkHttp thread.
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(message: Message) {
                ActionLauncher.launchActionWithFlag(
                    application,
                    false,
                    ActionLauncher.getLoginActionName()
                )
            }
        }.obtainMessage(REFRESH_MESSAGE).sendToTarget()
    }

    companion object StateAccess {
        private val responseWaiters = SingleLiveEvent2<Response?>()
        private val lock = Object()
        private var refreshed = false
        private const val APP_ID_KEY = "app_id"
        val appIdKey: String get() = APP_ID_KEY
        private const val AUTO_LOGOUT_KEY = "auto_logout"
        private const val COMPLETE_PROFILE_REQUIRED_KEY = "complete_profile_required"
        private const val REFRESH_MESSAGE = 1

        val responseWaitersQueue: SingleLiveEvent2<Response?> get() = responseWaiters

        fun getLockObject(): Any = lock

        fun getAutoLogoutKey(): String = AUTO_LOGOUT_KEY

        fun getKeyCompleteProfileRequired(): String = COMPLETE_PROFILE_REQUIRED_KEY

        fun getRefreshMessage(): Int = REFRESH_MESSAGE

        var isRefreshed: Boolean
            get() = refreshed
            set(refreshed) {
                StateAccess.refreshed = refreshed
            }

        fun notifyRefreshed(refresh: Boolean) {
            refreshed = refresh
            synchronized(lock) {
                lock.notify()
            }
        }
    }
}
