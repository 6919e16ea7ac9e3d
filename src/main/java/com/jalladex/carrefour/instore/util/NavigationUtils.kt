/*
 * Collects in-store helpers: deciding whether a remote message can be handled by the already open
 * food-to-go screen, building intents and bundles, choosing layout sizes, stripping HTML and
 * vibrating. A message goes through handleRemoteMessage into handleGivenUri, which combines
 * foreground state, the top activity name and a user check on the URI's seventh path segment.
 * buildPaymentBundle reads path positions four to six of URIs, and isUriForLoggedInUser also reads
 * the seventh segment as the loyalty card number. The intent and launch helpers catch Throwable
 * and log it instead of throwing.
 */
package com.jalladex.carrefour.instore.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.widget.Toast
import app.analytics4.AppForegroundObserver
import app.base.AppComponentHolder
import app.instore.facepay.sizesCompact
import app.instore.facepay.sizesDefault
import app.instore.facepay.sizesNarrow
import app.instore.facepay.sizesWide
import app.instore.facepay.OnBoardingDimensions
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.ServiceType
import app.logging.Logger2

class NavigationUtils {
    companion object {
        /**
         * Returns true only when all three hold: the URI's user matches the logged-in card, the
         * app is in the foreground, and the named activity is on top. For example, a backgrounded
         * app gives false whatever the URI is.
         */
        private fun handleGivenUri(context: Context, uriString: String, activityName: String): Boolean {
            var isUriHandled = false
            try {
                val isAppVisible = AppForegroundObserver.isInForeground
                val topActivityName = getTopActivityName(context)

                val uri = Uri.parse(uriString)
                val isSameUserLoggedIn = isUriForLoggedInUser(uri)
                isUriHandled = isSameUserLoggedIn && isAppVisible && topActivityName == activityName

                Logger2.logMessage(
                    "handleGivenUri() called with: context = $context, uriString = $uriString, " +
                            "activityName = $activityName, top-activity name = $topActivityName, " +
                            "isAppVisible = $isAppVisible, isSameUserLoggedIn = $isSameUserLoggedIn, " +
                            "isUriHandled = $isUriHandled"
                )
            } catch (ex: Exception) {
                // failures keep the last computed result
            }
            return isUriHandled
        }
        private fun isUriForLoggedInUser(uri: Uri): Boolean {
            // Index 6 is the seventh path segment. A shorter path yields an empty id, which makes
            // the check fail.
            val uriUserId = uri.pathSegments.getOrNull(6) ?: ""
            val dependencyProvider = AppComponentHolder.getInstance().getUserPreferences()

            // The empty-id test runs before the comparison, so a URI with no user segment never
            // matches, even if the stored card number is empty.
            return dependencyProvider.isUserLoggedIn() && uriUserId.isNotEmpty() && dependencyProvider.getLoyaltyCardNumber() == uriUserId
        }

        /**
         * Null input gives an empty string. From API 24 the legacy mode flag is passed; older
         * versions use the single-argument form.
         */
        fun stripHtml(html: String?) = when {
            html == null -> ""

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()

            else -> Html.fromHtml(html).toString()
        }

        /**
         * Maps the screen size bucket to a preset. Large gives sizesNarrow, normal gives
         * sizesWide, small gives sizesDefault, xlarge gives sizesCompact, and any other bucket
         * falls back to sizesWide.
         */
        fun getScreenSizeType(context: Context) = when {
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE -> sizesNarrow
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                    Configuration.SCREENLAYOUT_SIZE_NORMAL -> sizesWide
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                    Configuration.SCREENLAYOUT_SIZE_SMALL -> sizesDefault
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                    Configuration.SCREENLAYOUT_SIZE_XLARGE -> sizesCompact
            else -> sizesWide
        }

        /** The sizes of an in-store onboarding's pages on a screen of this configuration's width. */
        fun get(configuration: Configuration): OnBoardingDimensions {
            // The logo width and the image width and height scale with the screen width; the other
            // values are fixed. For example, a 360dp-wide screen gives a 108dp logo width and a
            // 252dp square image.
            val width = configuration.screenWidthDp.dp
            return OnBoardingDimensions(
                toolbarHeight = 56.dp, toolbarPadding = 12.dp, logoWidth = width * 0.3f, logoHeight = 32.dp,
                imageWidth = width * 0.7f, imageHeight = width * 0.7f, titleSpacing = 16.dp, sectionSpacing = 12.dp,
                buttonHeight = 48.dp, horizontalPadding = 16.dp
            )
        }

        /**
         * Returns the top activity's class name, taken from the first app task on API 23 and above
         * or the first running task below it. It returns an empty string when the service is
         * absent, no task exists, or anything throws.
         */
        fun getTopActivityName(context: Context) = try {
            val am: ActivityManager? = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

            if (am != null) {
                val topActivityClassName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    am.appTasks[0].taskInfo.topActivity?.className
                } else {
                    am.getRunningTasks(1)[0].topActivity?.className
                }

                topActivityClassName ?: ""
            } else {
                ""
            }
        } catch (ex: Exception) {
            ""
        }
        /**
         * True when the feature toggle's in-store list contains the MFTG service value.
         */
        fun isMftgEnabled() = FeatureToggleHelperImp.getInStoreSupportedFeaturesList().contains(ServiceType.MFTG.value)

        /**
         * Expects at least seven path segments: indices 4, 5 and 6 become payment status, order id
         * and loyalty card number. A shorter path throws IndexOutOfBoundsException.
         */
        fun buildPaymentBundle(uri: Uri) = Bundle().apply {
            putString("POS_PAYMENT_STATUS", uri.pathSegments[4])
            putString("POS_ORDER_ID", uri.pathSegments[5])
            putString("loyality_card_number", uri.pathSegments[6])
        }
        /**
         * The activity class is resolved by name at run time. If that lookup fails, the error is
         * logged and the returned intent keeps its extras but has no component.
         */
        fun createUnmannedStoreIntent(context: Activity, extrasToSet: Bundle? = null): Intent {
            val intent = Intent()
            try {
                extrasToSet?.let { intent.putExtras(it) }
                intent.setClass(context, Class.forName("com.jalladex.carrefour.unmanned.ui.activity.UnmannedStoreActivity"))
            } catch (ex: Throwable) {
                Logger2.logThrowable(ex)
            }
            return intent
        }

        fun openFtgMain(
            context: Context,
            showErrorToast: Boolean = true,
            extrasToSet: Bundle? = null,
            launcher: String? = null,
        ) {
            try {
                val intent = Intent()
                extrasToSet?.let { intent.putExtras(it) }
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // A null launcher is still put as an extra under keyLauncher.
                intent.putExtra("keyLauncher", launcher)
                intent.setClass(context, FtgMainActivity::class.java)
                context.startActivity(intent)
            } catch (ex: Throwable) {
                Logger2.logThrowable(ex)
                // The error is always logged. The toast is shown only when showErrorToast is true.
                if (showErrorToast) Toast.makeText(
                    context, R.string.something_wrong_error_message, Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Follows the same pattern as createUnmannedStoreIntent, but the class is referenced
         * directly instead of looked up by name.
         */
        fun createFendeMexIntent(context: Activity, extrasToSet: Bundle? = null): Intent {
            val intent = Intent()
            try {
                extrasToSet?.let { intent.putExtras(it) }
                intent.setClass(
                    context,
                    FendeMexActivity::class.java
                )
            } catch (ex: Throwable) {
                Logger2.logThrowable(ex)
            }
            return intent
        }
        fun handleRemoteMessage(context: Context, data: String): Boolean {
            Logger2.logMessage("handleRemoteMessage() called with: context = $context, data = $data")
            // Only non-empty data containing "mftg" in any letter case is checked further, against
            // the food-to-go main activity's class name. Any other data returns false.
            return if (data.isNotEmpty() && data.contains("mftg", ignoreCase = true)) handleGivenUri(
                context,
                data,
                "com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity"
            )
            else {
                Logger2.logMessage("handleRemoteMessage() return with false")
                false
            }
        }
        fun vibrate() {
            // Vibrates once for 600 ms at default amplitude, using VibrationEffect from API 26 and
            // the duration-only call below it. Nothing happens if the holder or the vibrator
            // service is null.
            AppComponentHolder.getInstance()?.let {
                val vibrator: Vibrator? = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                600L,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        vibrator.vibrate(600L)
                    }

                }
            }
        }




    }
}
