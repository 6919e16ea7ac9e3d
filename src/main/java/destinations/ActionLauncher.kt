/*
 * Builds intents restricted to this app's own package from action names and starts activities with
 * them. One method picks the login action route. One starts an activity with optional extras and
 * logs any failure. One adds a new-task flag and lets failures propagate.
 */
package destinations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.network2.TokenRefreshInterceptor
import com.cysanex.base.feature.loginV2.isLoginRevampSupported
import app.logging.Logger2

/**
 * Provides ways to launch the next destination activity by its action name.
 * Has different methods for different use cases
 */
object ActionLauncher {

    fun getLoginActionName(): String {
        // The V2 login route is returned only when isLoginRevampSupported() is true; otherwise the
        // older route is used.
        return if (isLoginRevampSupported()) {
            ActivityDestination.LoginActionActivityV2.route
        } else {
            ActivityDestination.LoginActionActivity.route
        }
    }

    fun launchAction(context: Context, actionName: String, bundle: Bundle? = null) {
        try {
            val intent = Intent(actionName).apply {
                setPackage(context.packageName)
                bundle?.let {
                    putExtras(it)
                }
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.logException(Throwable(e))
        }
    }

    fun launchActionWithFlag(context: Context, skipAppId: Boolean, actionName: String) {
        val intent = Intent(actionName).apply {
            setPackage(context.packageName)
            // The appIdKey extra is set to true unless skipAppId is set. FLAG_ACTIVITY_NEW_TASK
            // allows a non-activity context to start the activity.
            if (!skipAppId) putExtra(TokenRefreshInterceptor.appIdKey, true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
