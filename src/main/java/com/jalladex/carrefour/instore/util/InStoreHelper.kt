/*
 * Static helpers for the in-store screens: price and text formatting, view and image extensions,
 * toasts and dialogs, analytics event maps, feature-toggle lookups and host-component lookups. The
 * only state the class holds is the quantity option array. Everything else is read at call time
 * from the shared preferences behind AppComponentHolder, from CountryConfigManager and from
 * FeatureToggleHelperImp. Price formats are rebuilt on each call from getDecimalPattern, so a
 * change in the country's currency decimals takes effect at once. Both tracking methods start from
 * the mutable map that getAnalyticsParams returns and then add their event keys to it.
 */
package com.jalladex.carrefour.instore.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.BidiFormatter
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.ApiRequestClassifier

import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.analytics.AnalyticsEventFactory
import app.analytics7.AnalyticsEvent
import app.impression.LocalizedStrings
import app.ui.binding.UiHelpers.ViewHelpers.dpToPxSystem
import app.payment.option.CardTypeResolver
import app.injection.DaggerHost
import app.injection.ValueProvider
import app.instore.databinding.EditCardBottomSheetBinding
import instore.base.NavigatorProvider
import instore.base.ScreenNavigator
import instore.ui.InstoreAlertDialog
import injection.AppComponent
import wrapper.maps.GeoPoint
import analytics.AnalyticsTracker
import app.logging.Logger
import listeners.SavedCardViewMoreOptionClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import kotlin.coroutines.coroutineContext

/**
 * Has no instance state; callers reach the helpers through the companion object and the nested
 * objects, or import the extension functions from it.
 */
class InStoreHelper {
    companion object {

        /**
         * Backs getQuantityOptions, which returns this same array instance, so a caller that
         * writes into it changes what every later caller sees.
         */
        private val quantityOptions: Array<String> = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")

        /**
         * A getter rather than a stored value, so each access rebuilds the pattern from the
         * current country decimals; with 2 decimals it is "%s %.2f".
         */
        private val priceWithCurrencyFormat: String
            get() = "%s " + getDecimalPattern()

        // Reads PowerManager's BRIGHTNESS_ON through reflection, falling back to 255
        private fun getMaxBrightness(activity: Activity): Int {
            (activity.getSystemService(Context.POWER_SERVICE) as PowerManager).also { pm ->
                var maxBrightness = 255
                try {
                    // Scans the fields declared on the runtime PowerManager class, and the last
                    // field named BRIGHTNESS_ON replaces the 255 default.
                    pm::class.java.declaredFields.forEach { field ->
                        if (field.name == "BRIGHTNESS_ON") {
                            field.isAccessible = true
                            maxBrightness = field.get(pm) as Int
                        }
                    }
                } catch (e: IllegalAccessException) {
                    // keep the default maximum
                }
                // Returns from getMaxBrightness itself, out of the also block.
                return maxBrightness
            }
        }

        /**
         * Any Throwable from the conversion, such as a date that does not fit fromFormat, returns
         * the input string unchanged. With both defaults the layout stays the same and only the
         * app locale's month and AM/PM names change.
         */
        fun formatDate(date: String, fromFormat: String = "dd MMMM yyyy - hh:mm a", toFormat: String = "dd MMMM yyyy - hh:mm a"): String {
            return try {
                DateUtils.convertDateFormatWithAppLocale(date, fromFormat, toFormat)
            } catch (t: Throwable) {
                date
            }
        }

        /**
         * A resolver result of 1 gives "type1"; every other result, unknown BINs included, gives
         * "type2".
         */
        fun getCardTypeFromBin(bin: String): String {
            return if (CardTypeResolver.getCardType(bin) == 1) "type1" else "type2"
        }

        /**
         * Reads the system brightness setting, not the window override set by setScreenBrightness.
         */
        fun getScreenBrightnessPercent(activity: Activity): Float {

            val maxBrightness: Int = getMaxBrightness(activity)

            val currentBrightness: Int = Settings.System.getInt(
                    activity.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS, -1
            )

            // For a setting of 128 and a maximum of 255 this gives about 50.2. A missing setting
            // reads as -1, which gives a value just below zero.
            return currentBrightness * 100f / maxBrightness
        }

        /**
         * Android reads screenBrightness as a fraction from 0 to 1, and a negative value means the
         * user's preferred brightness. A percentage from getScreenBrightnessPercent has to be
         * divided by 100 before it is passed here.
         */
        fun setScreenBrightness(activity: Activity, screenBrightness: Float) {
            activity.window.attributes.also { layoutParams ->
                layoutParams.screenBrightness = screenBrightness
                // Assigning the attributes back is what makes the window apply the changed
                // brightness; editing the object alone does not.
                activity.window.attributes = layoutParams
            }
        }

        /**
         * An empty stored user name is replaced by the localized guest label. The name then goes
         * through toTitleCase and into the localized salutation template.
         */
        fun getSalutation(context: Context): String {
            val userNameFromAgent = AppComponentHolder.getComponent().baseSharedPreferences().userName
            var updatedUserName = userNameFromAgent

            if (userNameFromAgent.isEmpty()) {
                updatedUserName = LocalizedStrings.getContextString(context, R.string.guest)
            }
            return String.format(Locale.getDefault(), LocalizedStrings.getContextString(context, R.string.instore_salutation_title), toTitleCase(updatedUserName))
        }

        /**
         * Formats with the default locale, so the decimal separator follows the device. With 3
         * currency decimals, 12.5 becomes "12.500".
         */
        fun formatPrice(price: Double): String {
            return String.format(Locale.getDefault(), getDecimalPattern(), price)
        }

        /**
         * The currency code goes in front, separated by a space: code USD with 2 decimals turns
         * 9.5 into "USD 9.50".
         */
        fun formatPriceWithCurrency(price: Double): String {
            return String.format(Locale.getDefault(), priceWithCurrencyFormat, CountryConfigManager.getCurrencyCode(), price)
        }

        /**
         * Same output as formatPriceWithCurrency for a Float, since %f takes either type.
         */
        fun formatFloatPriceWithCurrency(price: Float): String {
            return String.format(Locale.getDefault(), priceWithCurrencyFormat, CountryConfigManager.getCurrencyCode(), price)
        }

        fun formatPriceFromString(price: String): String {
            return if (price.isNotBlank()) {
                formatPriceWithCurrency(price.toDouble())
            } else {
                ""
            }
        }

        /**
         * Capitalizes only the first non-space character and the first non-space character after
         * each '.', and lowercases every other letter: "JOHN SMITH" becomes "John smith", and "hi.
         * there" becomes "Hi. There".
         */
        fun toTitleCase(text: String): String {
            if (text.isEmpty()) {
                return text
            }
            val sb = StringBuilder(text)
            var capitalize = true
            for (i in sb.indices) {
                if (capitalize && !Character.isWhitespace(sb[i])) {
                    sb.setCharAt(i, Character.toUpperCase(sb[i]))
                } else if (!capitalize && !Character.isWhitespace(sb[i])) {
                    sb.setCharAt(i, Character.toLowerCase(sb[i]))
                }
                // Whitespace keeps the flag on only when it was already on, so a space after an
                // ordinary letter does not start capitalizing again.
                capitalize = sb[i] == '.' || capitalize && Character.isWhitespace(sb[i])
            }
            return sb.toString()
        }

        /**
         * Returns a new mutable map from the factory, which trackEvent and trackCheckoutEvent then
         * add to. The email is passed only as its md5Base64 form. A null country config puts empty
         * strings in the area, city, currency and store slots.
         */
        fun getAnalyticsParams(moduleName: String): HashMap<String, Any> {
            val appPrefs = AppComponentHolder.getComponent().baseSharedPreferences()
            val countryConfigData: CountryConfigData? = CountryConfigManager.getCountryConfig()
            return AnalyticsEventFactory.buildUserProperties(
                    appPrefs.isUserLoggedIn,
                    AndroidUtils.md5Base64(appPrefs.userEmail),
                    (countryConfigData?.defaultAreaCode ?: ""),
                    (countryConfigData?.defaultCity ?: ""),
                    (countryConfigData?.defaultCurrency ?: ""),
                    appPrefs.currentLanguage,
                    (countryConfigData?.storeId ?: ""),
                    appPrefs.cardNumber,
                    "",
                    appPrefs.pointsBalance,
                    moduleName)
        }

        /**
         * Matches exactly and is case sensitive, so "mr", "Mr." and null all give OTHER.
         */
        fun getGenderFromTitle(title: String?): Gender = when (title) {
            "Mr" -> {
                Gender.MALE
            }
            "Ms", "Mrs" -> {
                Gender.FEMALE
            }
            else -> {
                Gender.OTHER
            }
        }

        /**
         * True only for exactly "Ms" or "Mrs".
         */
        fun isFemaleTitle(title: String): Boolean = getGenderFromTitle(title) == Gender.FEMALE
        fun isNotNullOrBlank(s: CharSequence?): Boolean = !s.isNullOrBlank()

        /** A remote config value is in use when it holds any non-blank text. */
        fun isValidConfig(config: String?): Boolean = !config.isNullOrBlank()

        /**
         * A scanned POS code is taken when it holds any non-blank text.
         */
        fun isValidQrCode(qrCode: String?): Boolean = !qrCode.isNullOrBlank()

        /**
         * The whole string must match: 12 to 26 ASCII letters or digits. "AB12CD34EF56" passes,
         * and an 11-character code or one with a dash fails.
         */
        fun String.isAlphanumericCode(): Boolean {
            return matches(Regex("[0-9A-Za-z]{12,26}|\\d{12,13}"))
        }

        /**
         * The visibility helpers write only when the value differs, and they return the view so
         * calls can be chained.
         */
        fun View.makeInvisible(): View {
            if (this.visibility != View.INVISIBLE) {
                this.visibility = View.INVISIBLE
            }
            return this
        }

        fun View.hideView(): View {
            if (this.visibility != View.GONE) {
                this.visibility = View.GONE
            }
            return this
        }

        fun View.showView(): View {
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
            }
            return this
        }

        /** The same as view.hideView(), for callers that pass the view. */
        @JvmName("hideViewOf")
        fun hideView(view: View): View = view.hideView()

        /** The same as view.showView(), for callers that pass the view. */
        @JvmName("showViewOf")
        fun showView(view: View): View = view.showView()

        /** Shows the view when it is hidden and hides it when it is shown (ProductBadgeBinder.bindVisibility with no toggle). */
        fun toggleDisclaimerViewAndCTAViewVisibility(view: View) {
            // An INVISIBLE view counts as not visible and becomes VISIBLE; a VISIBLE view becomes
            // GONE, not INVISIBLE.
            if (view.visibility == View.VISIBLE) view.hideView() else view.showView()
        }

        fun Drawable.setTintColor(color: Int) {
            // SRC_IN keeps the drawable's alpha shape and paints every opaque pixel with the given
            // color.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        /**
         * Passes isCenterCrop as false, so only the circle crop can apply, never the rounded
         * corners. Any exception while starting the load is swallowed, and the view keeps what it
         * showed before.
         */
        fun AppCompatImageView.loadImage(url: String?, placeHolderDrawable: Int = 0, shouldCircleCrop: Boolean = false) {
            try {
                Glide.with(this.context).load(url)
                        .apply(buildGlideOptions(placeHolderDrawable, shouldCircleCrop))
                        .into(this)
            } catch (ex: Exception) {
            }
        }

        /**
         * Each call installs a new listener with its own lastClickTime, so the debounce is per
         * view and restarts when the listener is replaced.
         */
        fun View.setDebouncedClickListener(debounceDuration: Long = 600, action: () -> Unit) {
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L
                override fun onClick(v: View) {
                    val currentTime = SystemClock.elapsedRealtime()
                    // prevent rapid clicks
                    if (currentTime - lastClickTime < debounceDuration) {
                        return
                    }
                    action()
                    // Stamped after the action, so a slow action pushes the window forward by its
                    // own running time.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }

        /**
         * Each link's text must occur in the view's current text. Only its first occurrence gets
         * the click, primary color and bold font; a missing text gives index -1, and setSpan then
         * throws.
         */
        fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
            val spannableString = SpannableString(this.text)
            for (link in links) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // Moving the selection to 0 clears the highlight that LinkMovementMethod
                        // leaves on the pressed span before the caller's listener runs.
                        Selection.setSelection((view as TextView).text as Spannable, 0)
                        view.invalidate()
                        link.second.onClick(view)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                // Searches the original text, so links are located independently of the spans
                // added in earlier iterations.
                val startIndexOfLink = this.text.toString().indexOf(link.first)
                spannableString.setSpan(
                        clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableString.setSpan(ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.colorPrimary)), startIndexOfLink, startIndexOfLink + link.first.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(TypefaceSpan(Typeface.create(ResourcesCompat.getFont(this.context, BaseR.font.montserrat_bold), Typeface.BOLD)), startIndexOfLink, startIndexOfLink + link.first.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod the ClickableSpans would draw but never get touch events.
            this.movementMethod = LinkMovementMethod.getInstance()
            this.setText(spannableString)
        }

        /**
         * Coil request settings that show [placeHolderDrawable] while an image loads and when it
         * fails, with or without a crossfade.
         */
        fun loadPlaceholder(@DrawableRes placeHolderDrawable: Int, crossfade: Boolean = true): ImageRequest.Builder.() -> Unit = {
            placeholder(placeHolderDrawable)
            error(placeHolderDrawable)
            crossfade(crossfade)
        }

        /**
         * circleCrop wins when both flags are set. Otherwise isCenterCrop applies
         * transformationObj, which by default center-crops and rounds the corners by 8 dp.
         */
        fun buildGlideOptions(placeHolderDrawable: Int = 0,
                              shouldCircleCrop: Boolean = false,
                              isCenterCrop: Boolean = false,
                              transformationObj: Transformation<Bitmap> = MultiTransformation(CenterCrop(), RoundedCorners(8.dpToPxSystem()))
        ): RequestOptions {
            var options = RequestOptions()
            if (shouldCircleCrop) {
                options = options.circleCrop()
            } else if (isCenterCrop) {
                options = options.transform(transformationObj)
            }
            return options
                    .placeholder(placeHolderDrawable)
                    .error(placeHolderDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
        }

        /**
         * A null context shows nothing.
         */
        fun showToast(context: Context?, message: String) {
            context?.also { cntx ->
                Toast.makeText(cntx, message, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Uses the custom layout with its text and checkmark instead of the system toast. A null
         * context shows nothing.
         */
        fun showInStoreToast(context: Context?, message: String, showCheckmark: Boolean = true) {
            context?.also { cntx ->
                val toast = Toast(cntx)
                // Pins the toast to the top start corner, offset by the two dimension resources
                // converted to whole pixels.
                toast.setGravity(Gravity.TOP or Gravity.START,
                        cntx.resources.getDimension(BaseR.dimen.width_15).toInt(),
                        cntx.resources.getDimension(BaseR.dimen.height70).toInt())
                toast.duration = Toast.LENGTH_LONG
                val view = LayoutInflater.from(cntx).inflate(R.layout.view_instore_toast_msg, null)
                // The !! makes a layout without these ids fail here with a NullPointerException.
                val messageView: TextView = view.findViewById<AppCompatTextView>(R.id.tv_toast_msg)!!
                val checkmarkView = view.findViewById<AppCompatImageView>(R.id.iv_checkmark)!!
                messageView.text = message
                toast.view = view
                if (showCheckmark) {
                    checkmarkView.showView()
                } else {
                    checkmarkView.hideView()
                }
                toast.show()
            }
        }

        /**
         * Only OK runs callBack, after the dialog is closed; Cancel just closes it.
         */
        fun showConfirmDialog(context: Context?, errorText: String, titleText: String, callBack: () -> Unit) {
            context?.also { cntx ->
                val builder: AlertDialog.Builder = AlertDialog.Builder(cntx)
                builder.setMessage(errorText)
                builder.setTitle(titleText)
                builder.setPositiveButton(LocalizedStrings.getContextString(cntx, R.string.lbl_ok)) { dialog, _ ->
                    dialog.cancel()
                    callBack.invoke()
                }
                builder.setNegativeButton(LocalizedStrings.getContextString(cntx, R.string.lbl_cancel)) { dialog, _ ->
                    dialog.cancel()
                }

                val dialog = builder.create()
                // Back and outside taps do not close the dialog, so the user has to press one of
                // the buttons.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }

        /**
         * A null title becomes an empty one. The single OK button only closes the dialog, and back
         * or outside taps are ignored.
         */
        fun showErrorDialog(context: Context?, errorText: String, title: String?) {
            context?.also { cntx ->
                val builder: AlertDialog.Builder = AlertDialog.Builder(cntx)
                builder.setMessage(errorText)
                builder.setTitle(title ?: "")
                builder.setPositiveButton(LocalizedStrings.getContextString(cntx, R.string.lbl_ok)) { dialog, _ ->
                    dialog.cancel()
                }

                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        }

        /**
         * Maps screen density to an image width: up to 1 gives 360, up to 1.5 gives 540, up to 2
         * gives 720, up to 3 gives 1080. Only densities above 3 and up to 4 reach the else branch,
         * so 3.5 gives "1440".
         */
        fun getImageResolution(context: Context) = when {
            context.resources.displayMetrics.density <= 1f -> "360"
            context.resources.displayMetrics.density <= 1.5f -> "540"
            context.resources.displayMetrics.density <= 2f -> "720"
            context.resources.displayMetrics.density <= 3f || context.resources.displayMetrics.density > 4f -> "1080"
            else -> "1440"
        }

        /**
         * Returns the MD5 digest of the string's default-charset bytes as 32 lowercase hex
         * characters.
         */
        fun md5Hash(encTarget: String): String {
            var mdEnc: MessageDigest? = null
            try {
                mdEnc = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            mdEnc?.update(encTarget.toByteArray())
            // BigInteger drops leading zero bytes, so a digest starting with 0x0a prints as 31
            // characters.
            var md5 = BigInteger(1, mdEnc?.digest()).toString(16)
            // Pads on the left with zeros until the length is 32, which restores the dropped
            // leading zeros.
            while (md5.length < 32) {
                md5 = "0$md5"
            }
            return md5

        }

        /**
         * Joins the configured base URL, the image name, a Resize value from getImageResolution
         * and the stored query params. At density 2, "a.png" becomes base +
         * "/a.png?im=Resize=720&" + params; empty params leave a trailing '&'.
         */
        fun buildImageUrl(imageName: String, context: Context): String {
            return (FeatureToggleHelperImp.getStringValueFromConfig("mftg.image_base_url.config")
                    + "/${imageName}?im=Resize=${getImageResolution(context)}&${AppComponentHolder.getComponent().baseSharedPreferences().imageQueryParams}")
        }

        fun getCreditCardWebViewFileName(): String {
            return "scng_checkout_dot_com_save_credit_card_webView.html"
        }

        /**
         * Reads the mftg toggle, while getScngCheckoutProvider reads the scng toggle, so the two
         * flows can use different providers.
         */
        fun getCheckoutProvider(): String {
            return if (FeatureToggleHelperImp.isFeatureSupported("mftg.checkout_dot_com.enabled")) "CHECKOUT" else "CYBERSOURCE"
        }

        /**
         * Whether the scan-and-go screens put the app's language back when the device locale
         * differs from it.
         */
        fun isLanguageCheckEnabled(): Boolean =
            FeatureToggleHelperImp.isFeatureSupported("scng.language_check.enabled")

        fun getScngCheckoutProvider(): String {
            return if (FeatureToggleHelperImp.isFeatureSupported("scng.checkout_dot_com.enabled")) "CHECKOUT" else "CYBERSOURCE"
        }

        /**
         * Keys set here overwrite any key of the same name from getAnalyticsParams, and
         * module_name is always written last. The event goes to the tracker of this activity.
         */
        fun Activity.trackCheckoutEvent(eventLabel: String, screenName: String, moduleName: String,
                                        eventAction: String, eventName: String, eventCategory: String, origin: String,
                                        pickUpOption: String, basketId: String, transactionId: String,
                                        items: List<Map<String, Any>>) {
            val eventMap = getAnalyticsParams(moduleName)
            eventMap["event_label"] = eventLabel
            eventMap["event_category"] = eventCategory
            eventMap["event_action"] = eventAction
            eventMap["transaction_id"] = transactionId
            eventMap["basket_id"] = basketId
            eventMap["data"] = items
            eventMap["pickup_option"] = pickUpOption
            // A blank screen name leaves screen_name out of the map instead of sending an empty
            // value.
            if (screenName.isNotBlank()) {
                eventMap["screen_name"] = screenName
            }
            eventMap["origin"] = origin
            eventMap["module_name"] = moduleName
            AnalyticsTracker.getInstance(this).track(AnalyticsEvent(eventName, eventMap))
        }

        /**
         * The defaults describe a click engagement event. The map is built the same way as in
         * trackCheckoutEvent, minus the checkout keys.
         */
        fun Context.trackEvent(eventLabel: String, screenName: String, moduleName: String,
                               eventAction: String = "click", eventName: String = "custom_event",
                               eventCategory: String = "user_engagement", shouldIgnore: Boolean = false,
                               eventAPI: (AnalyticsEvent.() -> AnalyticsEvent)? = null) {
            val eventMap = getAnalyticsParams(moduleName)
            eventMap["event_label"] = eventLabel
            eventMap["event_category"] = eventCategory
            eventMap["event_action"] = eventAction
            if (screenName.isNotBlank()) {
                eventMap["screen_name"] = screenName
            }
            eventMap["module_name"] = moduleName
            var addEvent = AnalyticsEvent(eventName, eventMap)
            // eventAPI may return a changed or a wholly new event, and whatever it returns is the
            // event that gets tracked.
            eventAPI?.also {
                addEvent = (eventAPI.invoke(addEvent))
            }
            // With shouldIgnore the event is still built and eventAPI still runs, but nothing is
            // sent.
            if (!shouldIgnore) {
                AnalyticsTracker.getInstance(this).track(addEvent)
            }
        }

        /**
         * Only an AppCompatActivity context is changed; any other context is ignored.
         */
        fun setStatusBarColor(context: Context, color: Int) {
            if (context is AppCompatActivity) {
                context.window.statusBarColor = color
            }
        }

        /**
         * Works for any Activity. A style of true asks for dark status bar icons, for use on a
         * light background color.
         */
        fun setStatusBarStyle(context: Context, color: Int, style: Boolean) {
            if (context is Activity) {
                val window = context.window
                window.statusBarColor = color
                val windowInsetsController =
                    WindowInsetsControllerCompat(window, window.decorView)
                windowInsetsController.isAppearanceLightStatusBars = style
            }
        }

        /**
         * Only an AppCompatActivity context is changed, as in setStatusBarColor.
         */
        fun setNavigationBarColor(context: Context, color: Int) {
            if (context is AppCompatActivity) {
                context.window.navigationBarColor = color
            }
        }

        /**
         * A null context shows nothing; otherwise it shows an InstoreAlertDialog with the
         * localized no-internet title and message and an OK label.
         */
        fun showNoInternetDialog(context: Context?) {
            context?.also { cntx ->
                InstoreAlertDialog(cntx, LocalizedStrings.getContextString(cntx, LandeRiaR.string.no_internet_title),
                        LocalizedStrings.getContextString(cntx, LandeRiaR.string.no_internet_msg),
                        LocalizedStrings.getContextString(cntx, R.string.lbl_Empty),
                        LocalizedStrings.getContextString(cntx, R.string.lbl_ok)).show()
            }
        }

        /**
         * A null or blank API message falls back to defaultValue, shown as a short toast.
         */
        fun Context.showToastWithDefault(openAPIErrorMsg: String?, defaultValue: String) {
            val message: String = openAPIErrorMsg ?: ""
            val errorMessage = if (message.isNotBlank()) {
                message
            } else {
                defaultValue
            }
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        }

        /**
         * Resolves the color against this context's theme, so themed color state follows the
         * current theme.
         */
        fun Context.getThemeColor(@ColorRes resId: Int) =
                ResourcesCompat.getColor(this.resources, resId, this.theme)

        /**
         * Can return null when the resource has no drawable.
         */
        fun Context.getDrawableCompat(@DrawableRes id: Int) =
                ResourcesCompat.getDrawable(this.resources, id, this.theme)

        /**
         * Clears only Glide's memory cache, not its disk cache. Glide requires this call on the
         * main thread.
         */
        fun clearCache(context: Context) {
            Glide.get(context).clearMemory()
        }

        /**
         * Opens the system details screen for this app's own package.
         */
        fun openAppSettings(context: Context) {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        }

        /**
         * Follows the resource configuration of the given context, while isDefaultLocaleRtl
         * follows the default locale.
         */
        fun isRtl(context: Context): Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        /**
         * Logs the message and the activity reference before finishing the activity.
         */
        fun finishUserJourney(activity: FragmentActivity, message: String) {
            Logger.logMessage("finishUserJourney invoked with message = [$message] & ref = [$activity]")
            activity.finish()
        }

        fun performHapticFeedback(context: Context?) {
            if (context is Activity) {
                // FLAG_IGNORE_GLOBAL_SETTING asks for the feedback even when haptics are turned
                // off in system settings. Non-activity contexts, null included, get nothing.
                context.window.decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            }
        }

        /**
         * Nothing here checks a connection. The loop runs until the calling coroutine is
         * cancelled; with the defaults the action starts at 1 s, 5 s, 9 s and so on, plus the time
         * each action takes. An exception from action ends the loop and propagates.
         */
        suspend fun repeatWhileConnected(startDelay: Long = 1000L, repeatMillis: Long = 4000L, action: suspend () -> Unit) {
            delay(startDelay)
            // Cancellation during a delay throws out of the loop; this check also stops it when
            // cancellation lands while action runs.
            while (coroutineContext.isActive) {
                action()
                delay(repeatMillis)
            }
        }

        /**
         * The count goes into both the plural lookup and the localized pattern, so the unit agrees
         * with it, as in 1 item and 3 items.
         */
        fun formatInStoreItemsCount(context: Context, cartCount: Int, isFront: Boolean = true, isPrice: Boolean = false): String {
            val pattern = LocalizedStrings.getContextString(context, R.string.in_store_items_string)

            val unit = context.resources.getQuantityString(R.plurals.in_store_items, cartCount)

            val itemCountString = String.format(pattern, cartCount, unit)

            // isFront adds a leading space and isPrice wraps the text in parentheses; with both
            // set, text that reads 3 items becomes " (3 items)".
            val prefix = if (isFront) " " else ""
            val finalString = if (isPrice) "($itemCountString)" else itemCountString
            return prefix + finalString
        }

        /**
         * Exactly 11 to 13 ASCII digits. Null gives false, and "12345678901" passes while a
         * 10-digit code fails.
         */
        fun isNumericCode(scannedBarCode: String?): Boolean {
            return scannedBarCode?.matches(Regex("[0-9]{11,13}")) == true
        }

        fun getQuantityOptions(): Array<String> {
            return quantityOptions
        }

        /**
         * context must be non-null, because the cast of a null inflater throws. headerText
         * triggers onDeleteClick. Focusable plus outside-touchable lets an outside tap or back
         * dismiss the popup. pos is handed back unchanged.
         */
        fun showMoreOptionsPopup(context: Context?, pos: Int, savedCardViewMoreOptionClickListener: SavedCardViewMoreOptionClickListener, view: View, isEditable: Boolean) {
            val inflater: LayoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding: EditCardBottomSheetBinding = EditCardBottomSheetBinding.inflate(inflater, null, false)
            // Full width and wrapping height, placed below the anchor by showAsDropDown.
            val popWindow: PopupWindow = PopupWindow(
                    binding.root
                    , LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // For cards that cannot be edited, the edit row and its divider are removed from the
            // layout.
            if (!isEditable) {
                binding.editView.hideView()
                binding.devider.hideView()
            }

            // Both actions dismiss the popup first and then report pos to the listener.
            binding.editView.setOnClickListener {
                popWindow.dismiss()
                savedCardViewMoreOptionClickListener.onSelectClick(pos)
            }

            binding.headerText.setOnClickListener {
                popWindow.dismiss()
                savedCardViewMoreOptionClickListener.onDeleteClick(pos)
            }

            popWindow.isOutsideTouchable = true

            popWindow.isFocusable = true

            // Show anchored to button
            popWindow.showAsDropDown(view)
        }

        /**
         * Acts only when the receiver is an AppCompatActivity with a focused view; null and other
         * contexts do nothing.
         */
        fun Context?.hideKeyboard() {
            if (this is AppCompatActivity) {
                var view: View? = this.currentFocus
                if (view != null) {
                    val inputMethodManager: InputMethodManager? = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

        /**
         * Reads the direction of the default locale, which can differ from a context whose
         * configuration was changed.
         */
        fun isDefaultLocaleRtl(): Boolean = BidiFormatter.getInstance().isRtlContext

        /**
         * A store takes the scan-and-go requests while the app holds a scan-and-go store key (the
         * key the request interceptors send as "storeKey").
         */
        fun isScngStore(storeId: String?): Boolean =
            !storeId.isNullOrEmpty() && !AppComponentHolder.getComponent().baseSharedPreferences().getSCNGStoreKey().isNullOrEmpty()

        /**
         * Returns true when some app can handle the geo intent, even when skipGoogleMap stops it
         * from being launched, so it also works as a check for a maps handler.
         */
        fun openMap(
                context: Context,
                latLng: GeoPoint,
                label: String?,
                skipGoogleMap: Boolean,
                shouldEncodeURI: Boolean
        ): Boolean {
            try {
                // A blank label adds no q parameter, and the map opens at the bare coordinates.
                val queryParam = if (label.isNullOrBlank()) {
                    ""
                } else {
                    val labelCarrefourStore: String = LocalizedStrings.getContextString(context, R.string.in_store_carrefour)
                    // The case-insensitive check avoids repeating the localized store word. With
                    // label "City Mall" and shouldEncodeURI on, the query is the store word, a
                    // space and "City Mall", percent-encoded with %20 for the spaces.
                    if (shouldEncodeURI && !label.contains(labelCarrefourStore, true)) {
                        "&q=${Uri.encode("$labelCarrefourStore $label")}"
                    } else {
                        "&q=${Uri.encode(label)}"
                    }
                }
                val uri = Uri.parse("geo:${latLng.latitude},${latLng.longitude}?z=6.668463$queryParam")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Checks for a handler first, so startActivity is not called when nothing can take
                // the intent.
                if (intent.resolveActivity(context.packageManager) != null) {
                    if (!skipGoogleMap) {
                        context.startActivity(intent)
                    }
                    return true
                }
            } catch (e: java.lang.Exception) {
                // Any failure is logged and reported as false.
                Logger.logException(e)
            }
            return false
        }

        /**
         * Builds the error entity from the classifier's error state and HTTP code, with an empty
         * message and the exception kept.
         */
        fun toErrorEntity(exception: Throwable): ErrorEntity {
            val errorState = ApiRequestClassifier.toErrorState(exception)
            val httpCode = ApiRequestClassifier.getHttpStatusCode(exception)
            return ErrorEntity(errorState, exception, "", httpCode)
        }

        /**
         * A null currency decimal falls back to 2 and gives "%.2f"; 3 gives "%.3f".
         */
        fun getDecimalPattern(): String {
            return "%." + (CountryConfigManager.getCurrencyDecimal() ?: 2) + "f"
        }

        // Every segment that follows a <b> or </b> tag alternately is replaced by the bold dynamic value
        fun String.buildBoldTextWithDynamicValue(dynamicValue: String): AnnotatedString {
            val tagA = "<b>"
            val tagB = "</b>"
            val tags = arrayOf(tagA, tagB)
            // Splits on both tags, so the pieces outside and inside the bold markers alternate:
            // "Pay <b>x</b> now" gives "Pay ", "x" and " now".
            val splitterText = this.split(tags[0], tags[1])

            val annotatedString = AnnotatedString.Builder().apply {
                var shouldSkip = false
                // Pieces at odd positions are not appended themselves; the bold part built in the
                // try block takes their place. "Pay " and " now" go in as they are, and a string
                // without tags is appended unchanged.
                splitterText.forEach { text ->
                    if (shouldSkip) {
                        val styleIndex = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        // The finally block makes sure pop receives the index from pushStyle even when
                        // appending throws.
                        try {
                            append(dynamicValue)
                            if (!isDefaultLocaleRtl()) {
                                append("AM")
                            }
                        } finally {
                            pop(styleIndex)
                        }
                    } else {
                        append(text)
                    }
                    shouldSkip = !shouldSkip
                }
            }.toAnnotatedString()
            return annotatedString
        }
    }

    /**
     * A null, blank or non-numeric price becomes 0.0, so with 2 decimals the result is "0.00" and
     * never an exception.
     */
    object PriceFormatter {
        fun format(price: String?): String {
            val priceDouble = price?.toDoubleOrNull() ?: 0.0
            return formatPrice(priceDouble)
        }
    }

    /**
     * Returned by getGenderFromTitle, with OTHER for any title it does not know.
     */
    enum class Gender {
        MALE, FEMALE, OTHER
    }

    /**
     * Each method looks up one interface on the host object, a fragment's activity for example,
     * and throws IllegalStateException naming the missing interface and the host class when it is
     * not there.
     */
    object ClientProvider {
        fun getHelperComponent(client: Any): AppComponent {
            return when (client) {
                is DaggerHost -> {
                    client.getComponent()
                }
                else -> {
                    throw IllegalStateException(
                            "Implement ${DaggerHost::class.java} on ${client::class.java.simpleName}"
                    )
                }
            }
        }

        /**
         * Returns the navigator of a NavigatorProvider host, whatever the name of the method.
         */
        fun getAnalyticsProvider(client: Any): ScreenNavigator {
            return when (client) {
                is NavigatorProvider -> {
                    client.getNavigator()
                }
                else -> {
                    throw IllegalStateException(
                            "Implement ${NavigatorProvider::class.java} on ${client::class.java.simpleName}"
                    )
                }
            }
        }

        fun <T : ViewModel> getSharedViewModel(client: Any): T {
            return when (client) {
                is ValueProvider<*> -> {
                    // The cast is unchecked because of type erasure, so a wrong T fails with
                    // ClassCastException where the caller first uses the result as T, not here.
                    client.get() as T
                }
                else -> {
                    throw IllegalStateException(
                            "Implement ${ValueProvider::class.java} on ${client::class.java.simpleName}"
                    )
                }
            }
        }
    }
}
