/*
 * Rebuilds every outgoing OkHttp request with headers taken from shared preferences, the user
 * session, feature toggles and the selected country, then passes it down the chain. The URL
 * classifiers decide which token header a request gets and which user id, visitor and relevance
 * headers are added. The response goes through interceptAkamai, then its etag is stored for the
 * splash URL and certain status codes open a screen on the main thread. Handshake failures and
 * other IOExceptions are logged and tracked, then turned into empty synthetic responses instead of
 * being thrown.
 */
package app.network2

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import analytics.AnalyticsEvents
import app.analytics.CustomKeyLogger
import app.base.AppComponentHolder
import app.constants2.RequestKeys
import app.country.CountryConfigManager
import app.picker.toBooleanOrFalse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.NewRelicCustomEventToggles
import com.cysanex.base.presentation.ForceUpdateDialogActivity
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ApiRequestClassifier.isGatedUrl
import com.cysanex.base.utils.ApiRequestClassifier.isRelevanceUrl
import com.cysanex.base.utils.ApiRequestClassifier.isSearchRelatedUrl
import com.cysanex.base.utils.ApiRequestClassifier.isShareLoyaltyUrl
import com.cysanex.base.utils.ApiRequestClassifier.isSplashScreenUrl
import com.cysanex.base.utils.ApiRequestClassifier.isSponsoredUrl
import com.cysanex.base.utils.ApiRequestClassifier.isWishlistUrl
import com.cysanex.base.utils.runOnMainThread
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import destinations.ActionLauncher
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import app.logging.d
import app.logging.e
import app.logging.logException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import session.SessionManager

/**
 * Holds no per-request state: every header value is read again on each intercept call, so a change
 * in preferences or session takes effect on the next request without rebuilding the client.
 */
@Instrumented
class HeaderInterceptor @Inject constructor(
    private val application: Application,
    private val preferenceManager: BaseSharedPreferences,
    private val crashlytics: CustomKeyLogger
) : Interceptor {

    /**
     * Sent as the app version header in decimal form, for example "429".
     */
    private var apiVersion = 429
    private val logTag = HeaderInterceptor::class.java.simpleName

    /**
     * Resolved once, on the first failure tracked, then reused; the model can be null, and then
     * the flag read in trackNetworkFailure is null too.
     */
    private val newRelicToggles by lazy {
        FeatureToggleHelperImp.getFeatureConfigDataModel(
            NewRelicCustomEventToggles::class.java,
            "common.new_relic_custom_tracker.enabled",
        )
    }


    /**
     * Used only for gated URLs and checks both login state and a non-empty token, unlike the
     * logged-in branch in intercept, which sets the token header without checking it.
     */
    private fun addSessionToken(requestBuilder: Request.Builder) {
        if (preferenceManager.isLoggedIn() && !preferenceManager.getToken()
                .isNullOrEmpty()
        ) {
            requestBuilder.header(
                RequestKeys.tokenKey,
                preferenceManager.getToken()
            )
        }
    }

    /**
     * The etag header can be absent, and the null is then passed to saveEtag as it is; responses
     * to any URL other than the splash URL are ignored.
     */
    private fun storeEtag(response: Response?) {
        val url = response?.request?.url
        if (response != null && url != null && isSplashScreenUrl(url)) {
            val etag = response.headers["etag"]
            preferenceManager.saveEtag(etag)
        }
    }

    /**
     * The header is left off entirely when the stored value is null or empty.
     */
    private fun addPosInfoHeader(requestBuilder: Request.Builder) {
        val posInfo = preferenceManager.getPosInfo()
        if (!posInfo.isNullOrEmpty()) {
            requestBuilder.header("posInfo", posInfo)
        }
    }

    /**
     * Starting an activity from the application context, which is not an activity, requires
     * FLAG_ACTIVITY_NEW_TASK; the "source" extra is what tells the shared dialog screen it is
     * showing maintenance rather than a force update.
     */
    private fun showMaintenanceScreen() {
            runOnMainThread {
                val dialogActivityIntent = Intent(
                    AppComponentHolder.getInstance().applicationContext,
                    ForceUpdateDialogActivity::class.java
                )
                dialogActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                dialogActivityIntent.putExtra("source","server_maintenance")
                AppComponentHolder.getInstance().applicationContext.startActivity(
                    dialogActivityIntent
                )
            }
    }

    /**
     * Builds a new handler on the main looper for each call, so the screen opens on the main
     * thread even though intercept runs on an OkHttp worker thread.
     */
    private fun showForceUpdateScreen() {
        val looper = Looper.getMainLooper()
        val handler = ForceUpdateHandler(looper)
        val msg = handler.obtainMessage(1)
        msg.sendToTarget()
    }

    /**
     * Ignores the message contents: any message it receives launches the dialog screen with source
     * "force_update".
     */
    class ForceUpdateHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val dialogActivityIntent = Intent(
                AppComponentHolder.getInstance().applicationContext,
                ForceUpdateDialogActivity::class.java
            )
            dialogActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            dialogActivityIntent.putExtra("source","force_update")
            AppComponentHolder.getInstance().applicationContext.startActivity(
                dialogActivityIntent
            )
        }
    }


    /**
     * The session is cleared right away on the calling network thread, and only the screen launch
     * is posted to the main thread, so requests issued in the meantime are already built as a
     * guest.
     */
    private fun showLoginPage(
        clearBackstack: Boolean = false,
    ) {
        preferenceManager.clearSession()

        val looper = Looper.getMainLooper()
        val handler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                ActionLauncher.launchActionWithFlag(
                    application,
                    clearBackstack,
                    ActionLauncher.getLoginActionName()
                )
            }
        }

        val msg = handler.obtainMessage(Constants.LOGIN_MESSAGE.value)
        msg.sendToTarget()
    }


    /**
     * A null response is skipped. Each code check is separate, for example 410 opens the force
     * update screen, and 403 opens the login page only while logged in; an anonymous 403 passes
     * through untouched. The response itself is always returned to the caller unchanged.
     */
    private fun handleResponseCode(response: Response?) {
        response?.let {
            d("response code: ${it.code}")
            val logMessage = it.message
            if (logMessage.isNotEmpty()) {
                it.code
            }

            val responseCode = it.code

            if (responseCode == HttpURLConnection.HTTP_GONE) {
                showForceUpdateScreen()
            }

            if (responseCode == APP_BLOCKED_FROM_AKAMAI) {
                showMaintenanceScreen()
            }

            if (responseCode == HttpURLConnection.HTTP_FORBIDDEN && preferenceManager.isLoggedIn()
            ) {
                showLoginPage()
            }
        }
    }



    /**
     * Sends nothing unless the remote toggle model says network failure tracking is enabled.
     */
    private fun trackNetworkFailure(exceptionName: String, exceptionMessage: String?, apiUrl: String) {
        if(newRelicToggles?.isNetworkFailureTrackerEnabled.toBooleanOrFalse()) {
            AnalyticsEvents.trackNetworkFailure(
                logTag,
                apiUrl,
                exceptionName,
                exceptionMessage,
                preferenceManager.tryToGetStoreID(),
                preferenceManager.getCurrentLanguage(),
            )
        }
    }


    /**
     * Order matters: headers are built first, then token and URL-specific headers, then session
     * headers. The request goes out only after that, and the response is checked afterwards.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        d("old request: ${request.url}")

        // header() replaces any existing value with that name, so headers set by the caller, or
        // earlier in this method, are overwritten by later calls.
        val requestBuilder = request.newBuilder().apply {
            // A missing session id is sent as an empty header value rather than leaving the header
            // off.
            header("maf-session-id", SessionManager.getSessionId().orEmpty())
            header(RequestKeys.appVersionKey, apiVersion.toString())
            header(RequestKeys.envKey, preferenceManager.getEnvFlavourConfig())
            header("langCode", preferenceManager.getCurrentLanguage())
            header("storeId", preferenceManager.tryToGetStoreID())
            // Guests send the literal "anonymous" in both the hashed email and user id headers.
            val hashedEmail =
                if (preferenceManager.isLoggedIn()) AndroidUtils.md5Base64NoWrap(
                    preferenceManager.getEmail()
                )
                else "anonymous"
            header(RequestKeys.hashedEmailKey, hashedEmail)
            val userId =
                if (preferenceManager.isLoggedIn()) preferenceManager.getEmail() else "anonymous"
            header(RequestKeys.userIdKey, userId)

            // The toggle picks which stored id fills the device id header; both values come from
            // preferences.
            val uniqueDeviceId =
                if (FeatureToggleHelperImp.isFeatureSupported(key = "common.unique_device_id_header.enabled")) {
                    preferenceManager.getUniqueDeviceId()
                } else {
                    preferenceManager.getRichRelevanceSessionId()
                }
            header(RequestKeys.deviceIdKey, uniqueDeviceId)

            header(RequestKeys.appIdKey, RequestKeys.androidPlatform)
            header("x-maf-tenant", "mafretail")
            header("x-maf-account", "carrefour")
            header("osVersion", Build.VERSION.SDK_INT.toString())
            // With no selected country the header is still sent, as an empty string.
            val countryCode = CountryConfigManager.getSelectedCountry()?.code ?: ""
            header("country-code", countryCode)

            if (FeatureToggleHelperImp.isFeatureSupported(key = "common.user_agent_header.enabled")) {
                header("User-Agent", AndroidUtils.getUserAgent())
            }
            // Sensor headers are computed from the original request as the caller built it, not
            // from the rebuilt one.
            AkamaiChallengeHandler.sensorHeaders(request)
                .forEach { (name, value) -> header(name, value) }

            val envFlavour = preferenceManager.getXMafEnvFlavourConfig()
            if (envFlavour.isNullOrEmpty().not()) {
                header(RequestKeys.envHeader, envFlavour)
            }
            val featureKey = preferenceManager.getXMafFeatureConfig()
            if (featureKey.isNullOrEmpty().not()) {
                header(RequestKeys.featureHeader, featureKey)
            }
            addPosInfoHeader(this)
            val currency = preferenceManager.getSelectedCurrency()
            if (currency.isNullOrEmpty().not()) {
                header("currency", currency)
            }

            val scngStoreKey = preferenceManager.getSCNGStoreKey()
            if (scngStoreKey.isNullOrEmpty().not()) {
                header("storeKey", scngStoreKey)
            }
        }

        // Taken from the original request; the header changes above never alter the URL.
        val url = request.url
        //Intercept Requests
        when {
            (isGatedUrl(url.toString())) -> {
                // Gated URLs are checked first, so even a logged-in user gets the token there only
                // through addSessionToken. A guest calling a non-gated URL matches no branch and
                // gets no token.
                addSessionToken(requestBuilder)
            }

            // Share-loyalty URLs carry the token in the authorization header, and every other URL
            // carries it under the token key.
            preferenceManager.isLoggedIn() ->
                when {
                    (isShareLoyaltyUrl(url.toString())) ->
                        requestBuilder.header(
                            RequestKeys.authorizationHeader,
                            preferenceManager.getToken()
                        )

                    else -> {
                        requestBuilder.header(
                            RequestKeys.tokenKey,
                            preferenceManager.getToken()
                        )
                    }
                }
        }

        val isRl = isRelevanceUrl(url)
        if (isRl) {
            requestBuilder.header(RequestKeys.rrSessionIdKey, preferenceManager.getRichRelevanceSessionId())
        }

        // The user id header may be overwritten twice. A logged-in search ends with the hashed
        // email in place of the plain email set earlier, and a guest search ends with the ads id
        // from the block below.
        val isSearch = isSearchRelatedUrl(url)
        if (isRl || isWishlistUrl(url) || isSearch) {
            // add user id
            if (preferenceManager.isLoggedIn()) {
                requestBuilder.header(
                    RequestKeys.userIdKey,
                    AndroidUtils.md5Base64NoWrap(preferenceManager.getEmail())
                )
            }
        }
        // visitorid is added for guests as well; only the hashed-email header depends on login.
        if (isSearch || isSponsoredUrl(url)) {
            if (preferenceManager.isLoggedIn()) {
                requestBuilder.header(
                    "criteoUserId",
                    AndroidUtils.md5Base64NoWrap(preferenceManager.getEmail())
                )
            }

            requestBuilder.header(
                "visitorid",
                preferenceManager.getUniqueDeviceId()
            )

        }

        // If url is search related, send user_id as ads id for guest-users
        if (!preferenceManager.isLoggedIn() && isSearch) {
            val userAdsId = AppComponentHolder.getInstance().getUserSession().getUserAdsId()
            requestBuilder.header(RequestKeys.userIdKey, userAdsId)
        }


        // An empty address id is sent when the user has no selected address.
        if (preferenceManager.isLoggedIn()) {
            requestBuilder.header(
                RequestKeys.addressIdKey,
                AppComponentHolder.getInstance().getUserSession().getSelectedAddress()?.id ?: ""
            )
            requestBuilder.header(
                RequestKeys.customerIdKey,
                AppComponentHolder.getInstance().getUserSession().getProfileId()
            )
        }
        // Latitude and longitude are attached to every request, logged in or not.
        requestBuilder.header(
            RequestKeys.latitudeKey,
            AppComponentHolder.getInstance().getUserSession().getLatitude()
        )
        requestBuilder.header(
            RequestKeys.longitudeKey,
            AppComponentHolder.getInstance().getUserSession().getLongitude()
        )

        // Built through the instrumentation helper rather than requestBuilder.build(), so the
        // request is recorded.
        request = OkHttp3Instrumentation.build(requestBuilder)

        d("new request: ${request.url}")

        // Exceptions from both chain.proceed and interceptAkamai reach the catches below.
        // storeEtag and handleResponseCode see the response that interceptAkamai returns.
        try {
            val response = chain.interceptAkamai(
                request,
                chain.proceed(request)

            )
              storeEtag(response)
              handleResponseCode(response)

            return response
        } catch (ssl: SSLHandshakeException) {
            // SSLHandshakeException is an IOException, so it must be caught before the general
            // branch; otherwise it would come back as 400 instead of 525.
            e(ssl.message)
            trackNetworkFailure("SSLHandshakeException", ssl.message, request.url.toString())

            // The synthetic response has an empty body, a status taken from the constant, and the
            // exception message, or "", as its reason.
            return OkHttp3Instrumentation.body(
                Response.Builder()
                    .request(OkHttp3Instrumentation.build(requestBuilder))
                    .code(RESPONSE_CODE_TO_HIDE_ERROR_DIALOG)
                    .protocol(Protocol.HTTP_2)
                    .message(ssl.message ?: ""),
                "".toResponseBody(null)
            ).build()
        } catch (exception: IOException) {
            e(exception.message)
            trackNetworkFailure("IOException", exception.message, request.url.toString())
            // Timeouts, unknown hosts and refused connections become 503 with the failing URL and
            // message stored as crash keys. Any other IOException is reported through logException
            // and becomes 400. Exceptions that are not IOExceptions are not caught here and still
            // propagate.
            return if (exception is SocketTimeoutException || exception is UnknownHostException || exception is ConnectException) {
                crashlytics.setCustomKey(
                    OKHTTP_EXCEPTION_MESSAGE_KEY,
                    exception.message ?: ""
                )
                crashlytics.setCustomKey(
                    OKHTTP_EXCEPTION_API_URL_KEY,
                    request.url.toString()
                )
                OkHttp3Instrumentation.body(
                    Response.Builder()
                        .request(OkHttp3Instrumentation.build(requestBuilder))
                        .code(HttpURLConnection.HTTP_UNAVAILABLE)
                        .protocol(Protocol.HTTP_2)
                        .message(exception.message ?: ""),
                    "".toResponseBody(null)
                ).build()
            } else {
                logException(exception)
                OkHttp3Instrumentation.body(
                    Response.Builder()
                        .request(OkHttp3Instrumentation.build(requestBuilder))
                        .code(HttpURLConnection.HTTP_BAD_REQUEST)
                        .protocol(Protocol.HTTP_2)
                        .message(exception.message ?: ""),
                    "".toResponseBody(null)
                ).build()
            }
        }

    }

    /**
     * 523 is compared against response codes in handleResponseCode, while 525 is only ever
     * produced here for handshake failures.
     */
    companion object {
        private const val APP_BLOCKED_FROM_AKAMAI = 523
        private const val RESPONSE_CODE_TO_HIDE_ERROR_DIALOG = 525
        private const val OKHTTP_EXCEPTION_MESSAGE_KEY = "okhttp_exception_message"
        private const val OKHTTP_EXCEPTION_API_URL_KEY = "okhttp_exception_api_url"
    }
}
