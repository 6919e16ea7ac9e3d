package app.deeplink3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics4.AppForegroundObserver
import app.base.AppComponentHolder
import app.deeplink.UnmannedStoreHelper
import app.logging.Logger2
import com.jalladex.carrefour.instore.util.NavigationUtils
import com.jalladex.carrefouruae.feature.deeplink.view.LinkDispatcherActivity
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.braze.Braze
import com.braze.BrazeInternal
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.support.BrazeLogger
import com.cysanex.base.utils.BaseSharedPreferences

class DeepLinkHandler(private val appContext: Context) {

    /**
     * Determines whether the deeplink handling for huawei push
     * notification should be executed based on user's login status
     * and language
     *
     * @param remoteMessage the push message data
     * @return true if the user is logged in and the remoteMessage
     * uri does not carry a language code different from the app's one
     */
    private fun shouldHandleDeepLink(remoteMessage: Map<String, String?>): Boolean {
        val uri = Uri.parse(remoteMessage["uri"])
        if (AppComponentHolder.getInstance().getPreferences().isUserLoggedIn() &&
            !uri.pathSegments.isForeignPath()
        ) {
            return true
        }
        return false
    }

    private fun List<String>.isForeignPath(): Boolean {
        // Only a path with more than six segments can be foreign: the seventh segment (index 6) is
        // compared with the app language. Shorter paths always count as local.
        return this.size > 6 && AppComponentHolder.getInstance().getPreferences().getLanguageCode() != this[6]
    }

    /**
     * If the app is in the foreground and the deeplink should be handled,
     * LinkDispatcherActivity is opened when the user is in the unmanned store,
     * otherwise the fallback logic is invoked.
     */
    private fun routeToLinkDispatcher(
        remoteMessage: Map<String, String?>,
        fallbackLogic: () -> Boolean
    ) {
        // When the app is in the foreground but shouldHandleDeepLink is false, neither the
        // dispatcher nor the fallback runs, and the message is dropped.
        if (AppForegroundObserver.getForegroundState()) {
            if (shouldHandleDeepLink(remoteMessage)) {
                //if user is in unmanned store we open the LinkDispatcherActivity
                val currentActivityName = NavigationUtils.getTopActivityName(appContext)
                // This is a substring match on the top activity name, so any activity whose name
                // contains the tag qualifies.
                if (currentActivityName.contains(UnmannedStoreHelper.TAG)) {
                    val linkDispatcherIntent = Intent(appContext, LinkDispatcherActivity::class.java)
                    // NEW_TASK is required to start an activity from a non-activity context.
                    // CLEAR_TOP reuses an existing instance and drops the activities above it.
                    linkDispatcherIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    linkDispatcherIntent.data = Uri.parse(remoteMessage["uri"])
                    appContext.startActivity(linkDispatcherIntent)
                } else {
                    fallbackLogic.invoke()
                }
            }
        } else {
            //this means that the app is killed or in the background, and we need to launch the
            //city plus-deeplink
            fallbackLogic.invoke()
        }
    }

   private  fun routeToFendeMex(
        remoteMessage: Map<String, String?>,
        fallbackLogic: () -> Boolean
    ) {
        if (AppForegroundObserver.getForegroundState()) {
            if (shouldHandleDeepLink(remoteMessage)) {
                //if user is in scan and go we reopen the FendeMexActivity with the deeplink data
                val currentActivityName = NavigationUtils.getTopActivityName(appContext)
                // This is a substring match, so any top activity whose name contains
                // "FendeMexActivity" counts.
                if (currentActivityName.contains("FendeMexActivity")) {
                    val fendeMexIntent = Intent(appContext, FendeMexActivity::class.java)
                    fendeMexIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    val data = Uri.parse(remoteMessage["uri"])

                    val bundle =  NavigationUtils.buildPaymentBundle(data)

                    fendeMexIntent.putExtras(bundle)
                    // Marks this launch as coming from a deeplink, alongside the payment extras
                    // built from the uri.
                    fendeMexIntent.putExtra("keyLauncher", "deeplink")

                    appContext.startActivity(fendeMexIntent)
                } else {
                    fallbackLogic.invoke()
                }
            }
        } else {
            //this means that the app is killed or in the background, and we need to launch the
            //scan and go deeplink
            fallbackLogic.invoke()
        }
    }
    /**
     * Determines whether the given message is supposed to be handled as
     * a city plus deeplink
     */
    private fun isCityPlusLink(remoteMessage: MutableMap<String, String?>): Boolean {
        // This is a case-insensitive suffix check. A missing uri gives null, which is not equal to
        // true, so the result is false.
        return BaseSharedPreferences(appContext).isUserLoggedIn() && remoteMessage["uri"]?.endsWith(
            "CarrefourCityPlus",
            true
        ) == true
    }


    /**
     * Determines whether the given message is supposed to be handled as
     * a SnG deeplink
     */
    private fun isFendeMexLink(remoteMessage: MutableMap<String, String?>): Boolean {
        // Same rule as the city plus check: case-insensitive suffix, and false when the uri is
        // absent.
        return BaseSharedPreferences(appContext).isUserLoggedIn() && remoteMessage["uri"]?.endsWith(
            "FendeMex",
            true
        ) == true
    }

    /**
     * Handles a Push message received from Huawei and determines if it is a deeplink.
     *
     * @param remoteMessage the message received from Huawei
     * @param brazePushHandler Callback to invoke the Braze SDK to process this message.
     */
    fun onMessageReceived(
        remoteMessage: MutableMap<String, String?>,
        brazePushHandler: () -> Boolean
    ) {
        // Order matters: this check wins over the city plus and scan-and-go routes. A missing uri
        // reaches it as the string "null", because toString on null returns that.
        if (NavigationUtils.handleRemoteMessage(
                appContext,
                remoteMessage["uri"].toString()
            )
        ) {
            // Open LinkDispatcherActivity with data for push message
            val intent = Intent(appContext, LinkDispatcherActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(remoteMessage["uri"])
            appContext.startActivity(intent)
        } else if (isCityPlusLink(remoteMessage)) {
            Logger2.log("AppHuaweiMessagingService -- onMessageReceived --$remoteMessage")
            routeToLinkDispatcher(remoteMessage, brazePushHandler)
        } else if (isFendeMexLink(remoteMessage)) {
            // Reached only when the link is not city plus, so a uri that is both never routes
            // here.
            routeToFendeMex(remoteMessage, brazePushHandler)
        } else {
            //we call the brazePushHandler to get notified if the notification is for Braze
            brazePushHandler.invoke()
        }
    }

    /**
     * Registers the given Huawei push token with the Braze SDK.
     *
     * @param token the Huawei token
     */
    fun registerPushToken(
        context: Context,
        token: String,
    ) {
        // Pending runtime configuration is applied first, so the provider built next reads it.
        BrazeInternal.applyPendingRuntimeConfiguration(context)
        val configProvider = BrazeConfigurationProvider(context)

        val apiKey = Braze.getConfiguredApiKey(configProvider)
        // A null key and an empty key are treated alike: the token is only logged and never
        // registered.
        if (apiKey.isNullOrEmpty()) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.V) {
                "No configured API key, not registering token in onNewToken. Token: $token"
            }
        } else {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.V) {
                "Registering Huawei push token in onNewToken. Token: $token"
            }
            Braze.getInstance(context).run {
                setRegisteredPushToken(token)
            }
        }
    }

}
