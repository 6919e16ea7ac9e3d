/*
 * Provides stateless view helpers in a companion object: color parsing with a resource fallback,
 * dp and pixel conversion, padding, margins, size and corner styling, delivery icon selection,
 * image URL resizing and clickable link spans in text. Many helpers build on one another: banner
 * setup uses the color fallback, the layout parameter builder and the dp conversion, and the
 * margin helpers convert through the same dp path or through dimension resources. The link helper
 * pairs a click span subclass with a link movement method so that taps on the marked text reach
 * each listener. Nothing is cached between calls.
 */
package app.ui.binding

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponentHolder
import com.cysanex.base.R
import com.cysanex.base.utils.ImageLoader
import app.logging.Logger2
import app.logging.logMessage

// Utility class holding commonly used view helper functions
class UiHelpers {
    companion object ViewHelpers {
        // Helper function to parse a color string safely.
        // If parsing fails or the provided color string is null or empty,
        // it falls back to the default color resource provided by [colorRes].
        fun parseColorOrDefault(colorString: String?, colorRes: Int = R.color.default_background): Int {
            // A null or empty string skips parsing and goes straight to the resource color, so
            // only a non-empty malformed string is reported.
            if (!colorString.isNullOrEmpty()) {
                try {
                    return Color.parseColor(colorString)
                } catch (e: Exception) {
                    Logger2.reportException(e)
                }
            }
            // Resolving the fallback needs the application context from the holder, so that holder
            // must be ready before the first call.
            return ContextCompat.getColor(AppComponentHolder.getAppContext(), colorRes)
        }

        fun parseColor(colorString: String?): Int = parseColorOrDefault(colorString)

        /** Sets the view's relative padding (start, top, end, bottom) from dimension resources. */
        fun applyPadding(view: View, start: Int, top: Int, end: Int, bottom: Int) {
            // Each argument is a dimension resource id, not a pixel value; getDimensionPixelOffset
            // turns it into whole pixels.
            val res = view.resources
            view.setPaddingRelative(
                res.getDimensionPixelOffset(start),
                res.getDimensionPixelOffset(top),
                res.getDimensionPixelOffset(end),
                res.getDimensionPixelOffset(bottom)
            )
        }

        /**
         * The shop-now flag wins over everything else; only when it is false do the pre-order and
         * preferred-delivery flags choose among the other three icons.
         */
        fun getDeliveryIconRes(
            preOrder: Boolean,
            prefDeliverySelected: Boolean,
            isShopNowSelected: Boolean
        ) = if (isShopNowSelected) R.drawable.ic_rapid
        else if (preOrder) {
            if (prefDeliverySelected) R.drawable.ic_shop_now_selected
            else R.drawable.ic_shop_all_selected
        } else {
            if (prefDeliverySelected) {
                R.drawable.ic_now_icon
            } else {
                com.jalladex.carrefouruae.landeria.R.drawable.ic_black_delivery_slot
            }
        }

        /**
         * Passes its arguments positionally to the extension below, so renderBackgroundColor
         * becomes withoutOptimizeImages and reportData becomes imageHeaders.
         */
        @JvmName("setupBannerOf")
        fun setupBanner(
            view: View,
            backgroundColor: String?,
            backgroundImage: String?,
            renderBackgroundColor: Boolean,
            reportData: Map<String, String?>?
        ) = view.setupBanner(backgroundColor, backgroundImage, renderBackgroundColor, reportData)

        fun View.setupBanner(
            bgColor: String?,
            imageUrl: String?,
            withoutOptimizeImages: Boolean,
            imageHeaders: Map<String, String?>?
        ) {
            // The first true branch wins: the flag forces a plain color banner even when an image
            // URL is given, an image comes before a color, and with neither the view is left
            // unchanged.
            when {
                withoutOptimizeImages -> {
                    val layoutParams = createLayoutParams(this)
                    // The color helper falls back to the default resource when bgColor is null or
                    // empty, so this branch still sets a background.
                    setBackgroundColor(parseColorOrDefault(bgColor))
                    setPadding(0, dpToPxForView(16f), 0, dpToPxForView(16f))
                    this.layoutParams = layoutParams
                }
                !imageUrl.isNullOrEmpty() -> {
                    val layoutParams = createLayoutParams(this)
                    ImageLoader.loadImageForLayout(
                        context,
                        imageUrl,
                        this,
                        imageHeaders
                    )
                    // The image banner gets 72dp of top padding instead of the 16dp used by the
                    // color branches.
                    setPadding(0, dpToPxForView(72f), 0, dpToPxForView(16f))
                    // Every branch replaces the view's layout parameters with a new set, so any
                    // earlier margins or rules on this view are lost.
                    this.layoutParams = layoutParams
                }
                !bgColor.isNullOrEmpty() -> {
                    val layoutParams = createLayoutParams(this)
                    setBackgroundColor(parseColorOrDefault(bgColor))
                    setPadding(0, dpToPxForView(16f), 0, dpToPxForView(16f))
                    this.layoutParams = layoutParams
                }
            }
        }

        private fun createLayoutParams(layout: View): RelativeLayout.LayoutParams {
            return RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only a 16dp top margin is set, converted with this view's display density.
                setMargins(0, layout.dpToPxForView(16f), 0, 0)
            }
        }

        fun resizeImageUrl(imageUrl: String?, width: Int, height: Int = 0): String {
            if (imageUrl != null) {
                // Only a run of digits directly after the marker matches; an existing value that
                // starts with a parenthesis is not matched, so the else branch appends a new
                // parameter.
                val regexPattern = Regex("(im=Resize=)(\\d+)")
                // For example, with width 200 and height 0, "a.jpg?im=Resize=400" becomes
                // "a.jpg?im=Resize=(200,0)", while "a.jpg" becomes "a.jpg?im=Resize=(200,0)" and
                // "a.jpg?x=1" gets "&im=Resize=(200,0)" added.
                return if (regexPattern.containsMatchIn(imageUrl)) {
                    // Replace the numeric value after 'im=Resize=' with the new value
                    imageUrl.replaceFirst(regexPattern, "im=Resize=($width,$height)")
                } else {
                    // Add 'im=Resize=x' directly if it does not exist
                    "$imageUrl${if (imageUrl.contains('?')) "&" else "?"}im=Resize=($width,$height)"
                }
            }
            // A null URL gives an empty string, not null.
            return ""
        }

        fun TextView.setTextColorRes(colorRes: Int) {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    colorRes
                )
            )
        }

        fun RecyclerView.clearItemDecorations() {
            // Always removes index 0, because the remaining decorations shift down after each
            // removal.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
        }

        /**
         * Rounds the view's background corners, given in dp (top left, top right, bottom right,
         * bottom left). A shape background keeps its fill; any other gets a new shape.
         */
        fun setRoundedCorners(view: View, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
            val density = view.resources.displayMetrics.density
            // mutate keeps this change from reaching other views that share the same drawable
            // state; a background that is not a shape is replaced, so its look is lost.
            val shape = (view.background?.mutate() as? android.graphics.drawable.GradientDrawable)
                ?: android.graphics.drawable.GradientDrawable()
            // The radii array holds an x and a y value for each corner, clockwise from top left;
            // at density 2, a radius of 8dp becomes 16px.
            shape.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
                .map { it * density }.toFloatArray()
            view.background = shape
        }

        fun pxToDp(context: Context, px: Float): Float {
            val displayMetrics = context.resources.displayMetrics
            // At density 3, 48px becomes 16dp.
            return px / (displayMetrics.density)
        }

        fun Context.dpToPxInt(dp: Float): Int {
            val displayMetrics = resources.displayMetrics
            // toInt truncates, so 5dp at density 1.5 (7.5px) becomes 7px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics
            ).toInt()
        }

        fun dpToPxFloat(context: Context, dp: Int): Float {
            val displayMetrics = context.resources.displayMetrics
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                displayMetrics
            )
        }

        /**
         * Converts with this view's own context.
         */
        fun View.dpToPxForView(dp: Float) = context.dpToPxInt(dp)

        fun getDeliveryIcon(isNowTime: Boolean?, preOrder: Boolean?): Int {
            return when {
                // A true now-time flag wins over pre-order, and a null flag counts as false in
                // both checks.
                isNowTime == true -> R.drawable.ic_shop_now_selected
                preOrder == true -> R.drawable.ic_now_delivering
                else -> R.drawable.ic_now
            }
        }

        fun getNowIcon(isPrefDeliverySelected: Boolean?): Int {
            return when {
                // Null counts as not selected and gives the plain icon.
                isPrefDeliverySelected == true -> R.drawable.ic_now_icon_v2
                else -> R.drawable.ic_now_icon
            }

        }

        fun RadioGroup.getCheckedTag(): String? {
            // With no button checked the id is View.NO_ID, the lookup returns null and the result
            // is null; a checked button without a tag also gives null.
            val checkedRadioButton = findViewById<RadioButton>(
                checkedRadioButtonId
            )
            return checkedRadioButton?.tag?.toString()
        }

        fun getVisibleFrameTop(window: Window): Int {
            val r = Rect()
            // Fills the rect with the part of the window not covered by system decorations, so the
            // top is that frame's top edge in pixels.
            window.decorView.getWindowVisibleDisplayFrame(r)
            return r.top
        }

        fun Int.dpToPxSystem(): Int {
            // Uses the system resources' density instead of a context's, and truncates like the
            // other integer conversions.
            return (this * Resources.getSystem().displayMetrics.density).toInt()
        }

        fun isRtl(context: Context): Boolean {
            return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        fun TextView.setLinks(
            links: Array<Pair<String, View.OnClickListener>>,
            underlined: Boolean = true,
            bold: Boolean = false
        ) {
            // Spans are built on a copy of the current text, so the text must already be set
            // before this call.
            val spannableString = SpannableString(this.text)
            links.forEach {
                val clickableSpan = LinkSpan(underlined, it)
                // indexOf finds only the first occurrence of the link text; a link that is not
                // found is skipped and adds no span.
                val startIndexOfLink = text.toString().indexOf(it.first)
                if (startIndexOfLink < 0) return@forEach
                val endIndexOfLink = startIndexOfLink + it.first.length
                spannableString.setSpan(
                    clickableSpan,
                    startIndexOfLink,
                    endIndexOfLink,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Colors the link text with a fixed color, whatever the theme.
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#0E5AA7")),
                    startIndexOfLink,
                    startIndexOfLink + it.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (bold) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndexOfLink,
                        endIndexOfLink,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Without the link movement method the text view does not route taps to the clickable
            // spans.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString)
        }

        /**
         * Calls the listener stored with its link text when that span is tapped.
         */
        class LinkSpan(
            underlined: Boolean,
            private val pair: Pair<String, View.OnClickListener>
        ) : UnderlineSpan2(underlined) {

            override fun onClick(view: View) {
                // Assumes the clicked view is a TextView whose text is a Spannable, which holds
                // for text set by setLinks.
                val spannable: Spannable = (view as TextView).text as Spannable
                // Collapsing the selection to the start and invalidating removes the highlight
                // left on the tapped link before the listener runs.
                Selection.setSelection(spannable, 0)
                view.invalidate()
                pair.second.onClick(view)
            }
        }

        abstract class UnderlineSpan2(private val underlined: Boolean) : ClickableSpan() {
            /**
             * The super call applies the paint's link color and an underline; the flag then
             * decides whether the underline stays.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underlined
            }
        }

        fun View.setMarginsDp(
            start: Float? = null,
            top: Float? = null,
            end: Float? = null,
            bottom: Float? = null
        ) {
            try {
                // Only views whose layout parameters carry margins are changed; a null argument
                // leaves that side's margin as it was.
                if (this.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    start?.let { layoutParams.marginStart = dpToPxForView(it) }
                    top?.let { layoutParams.topMargin = dpToPxForView(it) }
                    end?.let { layoutParams.marginEnd = dpToPxForView(it) }
                    bottom?.let { layoutParams.bottomMargin = dpToPxForView(it) }
                }
                // Add checks for other layout param types if necessary
            } catch (e: Exception) {
                // Any exception is only logged, so the caller gets no signal that the margins were
                // not applied.
                e.message.logMessage()
            }
        }

        // Resolves this dimension resource to pixels using the view's resources
        private fun Int.getDimenPx(view: View): Int =
            view.context.resources.getDimension(this).toInt()

        fun View.setMarginsRes(
            start: Int? = null,
            top: Int? = null,
            end: Int? = null,
            bottom: Int? = null
        ) {
            try {
                // Same rules as setMarginsDp, except that each argument is a dimension resource id
                // converted through getDimenPx.
                if (this.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                    start?.let { layoutParams.marginStart = it.getDimenPx(this) }
                    top?.let { layoutParams.topMargin = it.getDimenPx(this) }
                    end?.let { layoutParams.marginEnd = it.getDimenPx(this) }
                    bottom?.let { layoutParams.bottomMargin = it.getDimenPx(this) }
                }
                // Add checks for other layout param types if necessary
            } catch (e: Exception) {
                e.message.logMessage()
            }
        }

        fun View.setSize(width: Int, height: Int) {
            try {
                // Width and height are set in raw pixels or as layout constants, and a view with
                // no layout parameters is left unchanged.
                if (this.layoutParams is ViewGroup.LayoutParams) {
                    val layoutParams = this.layoutParams
                    layoutParams.width = width
                    layoutParams.height = height
                }
                // Add checks for other layout param types if necessary
            } catch (e: Exception) {
                e.message.logMessage()
            }
        }
    }
}
