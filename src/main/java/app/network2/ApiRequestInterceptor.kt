/*
 * Adds app, device, user, locale and auth headers to each outgoing OkHttp request, then reacts to
 * the server's answer. intercept reads every header value from BaseSharedPreferences and feature
 * toggles at call time, proceeds, and hands the response to handleResponseCode, which posts
 * force-update, maintenance or login screens to the main thread. Unreachable-network and other IO
 * exceptions are turned into synthetic 503 or 400 responses instead of being thrown, while SSL
 * handshake failures are retried once. A real response is returned unchanged even when a screen is
 * launched for it.
 */
package app.network2

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.analytics.CustomKeyLogger
import app.base.AppComponentHolder
import app.constants2.RequestKeys
import app.picker.toBooleanOrFalse
import analytics.AnalyticsEvents
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.NewRelicCustomEventToggles
import com.cysanex.base.presentation.ForceUpdateDialogActivity
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ApiRequestClassifier
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.utils.UrlHelper
import com.cysanex.base.utils.runOnMainThread
import destinations.ActionLauncher
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import app.logging.Logger2
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiRequestInterceptor @Inject constructor(
    private val application: Application,
    private val preferenceManager: BaseSharedPreferences,
    private val crashlytics: CustomKeyLogger
) : Interceptor {

    /**
     * Sent in the app version header on each request and logged alongside the rebuilt URL.
     */
    private var appVersion = 429
    /**
     * Passed as the source tag of network-failure analytics events.
     */
    private val tag = ApiRequestInterceptor::class.java.simpleName



    /**
     * Loaded on first use by trackNetworkFailure, then reused for the rest of this interceptor's
     * life.
     */
    private val toggles by lazy {
        FeatureToggleHelperImp.getFeatureConfigDataModel(
            NewRelicCustomEventToggles::class.java,
            "common.new_relic_custom_tracker.enabled"
        )
    }

    /**
     * Gated URLs get the token under accessToken whether or not the user is logged in.
     */
    private fun addAccessToken(builder: Request.Builder) {
        val accessToken: String = preferenceManager.getToken()
        builder.header("accessToken", accessToken)
    }

    /**
     * Only reads the status, so the body stays unconsumed for the caller. The checks are
     * independent: a 410 needs a non-empty reason phrase, and a 403 opens login only while a
     * session exists.
     */
    private fun handleResponseCode(response: Response?) {
        if (response != null) {
            Logger2.debug("response code: " + response.code) // debug
            if (!response.message.isNullOrEmpty() && (response.code == 410)) {
                showForceUpdate()
            }
            if (response.code == 523) {
                showMaintenancePage()
            }
            if (response.code == 403 && preferenceManager.isLoggedIn()) {
                showLoginPage()
            }
        }


    }

    /**
     * Reports only when the toggle enables it; store ID and language are read at report time, not
     * request time.
     */
    private fun trackNetworkFailure(exceptionName: String, message: String?, url: String) {
        if (toggles?.isNetworkFailureTrackerEnabled.toBooleanOrFalse()) {
            AnalyticsEvents.trackNetworkFailure(
                tag, url, exceptionName, message, preferenceManager.tryToGetStoreID(),
                preferenceManager.getCurrentLanguage()
            )
        }
    }

    /**
     * Interceptors run off the main thread, so the activity start is posted to the main looper;
     * the what value 1 is ignored by the handler.
     */
    private fun showForceUpdate() {
        val mainHandler = ForceUpdateHandler(Looper.getMainLooper())
        val forceUpdateMessage = mainHandler.obtainMessage(1)
        forceUpdateMessage.sendToTarget()
    }

    /**
     * Opens the same dialog activity as force update, told apart by the source extra.
     */
    private fun showMaintenancePage() {
        runOnMainThread {
            val intent = Intent(
                AppComponentHolder.application.applicationContext,
                ForceUpdateDialogActivity::class.java
            )
            // Starting an activity from the application context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("source", "server_maintenance")
            AppComponentHolder.application.applicationContext.startActivity(intent)
        }
    }

    /**
     * Handles every message the same way, opening the dialog with source force_update.
     */
    private class ForceUpdateHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(message: Message) {
            val intent = Intent(
                AppComponentHolder.application.applicationContext,
                ForceUpdateDialogActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("source", "force_update")
            AppComponentHolder.application.applicationContext.startActivity(intent)
        }
    }

    /**
     * The session is cleared synchronously on the calling thread, before the login action is
     * posted to the main thread.
     */
    private fun showLoginPage(loginRequired: Boolean = false) {
        preferenceManager.clearSession()
        val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(message: Message) {
                ActionLauncher.launchActionWithFlag(
                    application,
                    loginRequired,
                    ActionLauncher.getLoginActionName()
                )
            }
        }

        val loginRequiredMessage = mainHandler.obtainMessage(Constants.LOGIN_MESSAGE.value)
        loginRequiredMessage.sendToTarget()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Logger2.debug("old request: " + chain.request().url) // debug
        val builder = request.newBuilder()
        // header() replaces any same-named header the caller set, so these values win over the
        // original request's.
        builder.header(RequestKeys.appVersionKey, appVersion.toString())
        builder.header(RequestKeys.envKey, preferenceManager.getEnvFlavourConfig())
        builder.header(
            "langCode",
            preferenceManager.getCurrentLanguage()
        )
        builder.header(
            "storeId",
            preferenceManager.tryToGetStoreID()
        )
        builder.header(
            RequestKeys.userIdKey,
            if (preferenceManager.isLoggedIn()) {
                preferenceManager.getEmail()
            } else {
                "anonymous"
            }
        )

        // The toggle picks which stored device identifier is sent under the device ID header.
        val deviceId = if (FeatureToggleHelperImp.isFeatureSupported("common.unique_device_id_header.enabled")) {
            preferenceManager.getUniqueDeviceId()
        } else {
            preferenceManager.getDeviceId()
        }

        builder.header(RequestKeys.deviceIdKey, deviceId)
        builder.header(RequestKeys.appIdKey, RequestKeys.androidPlatform)
        builder.header("x-maf-tenant", "example-tenant")
        builder.header("x-maf-account", "example-account")
        // Hash of the same value used for the user ID header, so a logged-out request hashes
        // "anonymous".
        builder.header(
            RequestKeys.hashedEmailKey,
            AndroidUtils.md5Base64NoWrap(
                if (preferenceManager.isLoggedIn()) preferenceManager.getEmail() else "anonymous"
            )
        )
        builder.header("userLatitude", StringUtils.getNonNullString(preferenceManager.getLatitude()))
        builder.header("userLongitude", StringUtils.getNonNullString(preferenceManager.getLongitude()))
        builder.header("osVersion", Build.VERSION.SDK_INT.toString())

        // This and the next optional headers are added only when their stored value is non-empty.
        if (preferenceManager.getXMafEnvFlavourConfig().isNullOrEmpty().not()) {
            builder.header(RequestKeys.envHeader, preferenceManager.getXMafEnvFlavourConfig())
        }

        if (preferenceManager.getXMafFeatureConfig().isNullOrEmpty().not()) {
            builder.header(RequestKeys.featureHeader, preferenceManager.getXMafFeatureConfig())
        }

        if (!preferenceManager.getSelectedCurrency().isNullOrEmpty()) {
            builder.header("currency", preferenceManager.getSelectedCurrency())
        }

        // Store key, names and phone go out together only when a store key is set; names pass
        // through escapeNonAscii because OkHttp rejects non-ASCII header values.
        if (preferenceManager.getSCNGStoreKey().isNullOrEmpty().not()) {
            builder.header("storeKey", preferenceManager.getSCNGStoreKey())
            builder.header(
                "firstName",
                UrlHelper.escapeNonAscii(preferenceManager.getFirstName())
            )
            builder.header(
                "lastName",
                UrlHelper.escapeNonAscii(preferenceManager.getLastName())
            )
            builder.header("phone", preferenceManager.getPhoneNumber())
        }

        // Gated URLs always carry accessToken; other URLs carry a token only while logged in,
        // under the authorization header for share-loyalty URLs and the token key otherwise.
        if (ApiRequestClassifier.isGatedUrl(request.url.toString())) {
            addAccessToken(builder)
        } else {
            if (preferenceManager.isLoggedIn()) {
                if (ApiRequestClassifier.isShareLoyaltyUrl(chain.request().url.toString())) {
                    builder.header(RequestKeys.authorizationHeader, preferenceManager.getToken())
                } else {
                    builder.header(RequestKeys.tokenKey, preferenceManager.getToken())
                }
            }
        }


        if (preferenceManager.isLoggedIn()) {
            builder.header(RequestKeys.userIdKey, preferenceManager.getEmail())
        } else {
            builder.header(RequestKeys.userIdKey, "anonymous")
        }

        val newRequest = builder.build()





        Logger2.debug("appVersion: $appVersion") // debug
        Logger2.debug("new request: " + newRequest.url) // debug
        try {
            val proceed: Response = chain.proceed(newRequest)
            // UI side effects for the status run before the response goes back up the chain.
            handleResponseCode(proceed)
            return proceed
        } catch (sslException: SSLHandshakeException) {
            Logger2.warn("Retrying for SSL Handshake=" + sslException.message)
            trackNetworkFailure("SSLHandshakeException", sslException.message, newRequest.url.toString())
            // Retried once; if this second attempt throws, the exception leaves intercept, because
            // it is raised inside a catch block and the IOException branch below does not catch
            // it.
            return chain.proceed(newRequest)
        } catch (exception: IOException) {
            if (exception is SocketTimeoutException ||
                exception is UnknownHostException ||
                exception is ConnectException
            ) {
                // Unreachable network: answer with a synthetic 503 instead of throwing
                crashlytics.setCustomKey("okhttp_exception_message", exception.message.orEmpty())
                crashlytics.setCustomKey("okhttp_exception_api_url", newRequest.url.toString())
                // The synthetic response uses a fresh build of the same builder and an empty body,
                // so callers see an ordinary 503 whose message is the exception text.
                return Response.Builder().request(builder.build()).code(503).protocol(Protocol.HTTP_2).message(exception.message.orEmpty())
                    .body("".toResponseBody())
                    .build()
            } else {
                trackNetworkFailure("IOException", exception.message, newRequest.url.toString())
                Logger2.error(exception)
                // Any other IO failure is tracked and logged, then surfaced as a 400 in the same
                // shape.
                return Response.Builder().request(builder.build()).code(400)
                        .protocol(Protocol.HTTP_2)
                        .message(exception.message.orEmpty())
                        .body("".toResponseBody())
                        .build()
            }
        }
    }

    companion object
}
