/*
 * Draws a circular bubble with a translucent halo, a scaled icon and a label over an anchor view.
 * A nested builder collects the id, click listener and anchor. Its build method hands itself to
 * the constructor, whose init runs configure to decode the icon, set up the paints and route
 * clicks to the listener. Every onDraw renders a fresh bitmap from the anchor's current size and
 * places it centered horizontally over the anchor. The id chooses both the icon and the label
 * text.
 */
package ui.coachmark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.text.BidiFormatter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.deeplink.AppUtils
import app.impression.getContextString
import app.ui.binding.UiHelpers
import com.jalladex.carrefouruae.R as AppR
import com.cysanex.base.R
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CoachMarkView2(context: Context, private val builder: CoachMarkBuilder) : View(context) {
    private var icon: Bitmap? = null
    private val whitePaint = Paint()
    private var haloPaint = Paint()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint()
    /**
     * Size factors: the white disc is the anchor height times outerScale, and the halo is a
     * further innerScale larger; the icon is shrunk by outerScale as well.
     */
    private val outerScale = 1.4
    private val innerScale = 1.2
    private val boldEnTypeface: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.googlesans_medium
        )
    }
    private val boldArTypeface: Typeface? by lazy {
        ResourcesCompat.getFont(
            context,
            R.font.cairo_regular
        )
    }
    /**
     * Chooses the Arabic or English font once, on first access, from the RTL state at that moment.
     */
    private val regularTypeface: Typeface? by lazy { if (BidiFormatter.getInstance().isRtlContext) typeFaceBoldAr else typeFaceBoldEn }

    private val typeFaceBoldAr: Typeface?
        get() {
            return boldArTypeface
        }

    private val typeFaceBoldEn: Typeface?
        get() {
            return boldEnTypeface
        }

    private val typeFaceRegular: Typeface?
        get() {
            return regularTypeface
        }

    private fun buildBubbleBitmap(iconP: Bitmap): Bitmap {

        // anchorView must be non-null here; onDraw returns early before calling when it is null.
        val viewHeight = builder.anchorView!!.height
        val viewWidth = builder.anchorView!!.width
        // Both factors multiply to 1.68, so a 100 px tall, 80 px wide anchor gives haloH 168 and
        // haloW 134.
        val haloH = (viewHeight * outerScale * innerScale).toInt()
        val haloW = (viewWidth * outerScale * innerScale).toInt()
        val bitmap = Bitmap.createBitmap(haloW, haloH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Both radii come from the height alone, so for an anchor narrower than it is tall the
        // circles are cut off at the bitmap's sides; height 100 gives baseView 140 and baseHalo
        // about 168.
        val baseView = (viewHeight * outerScale).toInt()
        val baseHalo = (baseView * innerScale).toInt()

        val cx = haloW / 2.0
        val cy = haloH / 2.0

        // The halo is drawn first and the white disc on top, so the translucent ring shows only
        // outside the disc.
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), (baseHalo / 2).toFloat(), haloPaint)

        canvas.drawCircle(cx.toFloat(), cy.toFloat(), baseView / 2.0f, whitePaint)

        // The icon is centered horizontally; its top sits at 40% of the center height plus 8 dp.
        canvas.drawBitmap(
            iconP,
            (cx - iconP.width / 2.0).toFloat(),
            (cy * 0.4 + UiHelpers.dpToPxFloat(context, 8)).toFloat(),
            null
        )


        // The baseline sits at about five sixths of the height, less 10 px and 8 dp; for haloH 168
        // that is about 140 px less 8 dp.
        val textY = haloH - 0.16666 * haloH - 10 - UiHelpers.dpToPxFloat(context, 8)
        canvas.drawText(
            getTextFor(builder.coachMarkId),
            cx.toFloat(),
            textY.toFloat(),
            textPaint
        )


        // Clears the bottom part of the halo below the label
        val haloCutTop = haloH * 0.79
        // For haloH 168, rows from about 132.7 px down become fully transparent.
        canvas.drawRect(
            0f,
            haloCutTop.toFloat(),
            haloW.toFloat(),
            haloH.toFloat(),
            clearPaint
        )

        return bitmap
    }

    /**
     * Only the categories id has its own icon; any other id, including the empty default, falls
     * back to the home icon.
     */
    private fun getIconResId(id: String): Int {
        return when (id) {
            "CATEGORIES_COACH_MARK" -> AppR.drawable.ic_categories_selected
            else -> AppR.drawable.home_icon
        }
    }

    private fun configure(b: CoachMarkBuilder) {
        // A View with no background skips onDraw by default; this turns that off.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // The decoded bitmap is shrunk by outerScale, and only the scaled copy is kept in icon.
        val tempIcon = BitmapFactoryInstrumentation.decodeResource(resources,getIconResId(builder.coachMarkId))

        icon = Bitmap.createScaledBitmap(
            tempIcon,
            (tempIcon.width / outerScale).toInt(),
            (tempIcon.height / outerScale).toInt(),
            true
        )

        clearPaint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        whitePaint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
            color = ContextCompat.getColor(context, R.color.white)
            isAntiAlias = true
        }
        textPaint.apply {
            color = ContextCompat.getColor(context, R.color.carrefour_blue)
            textAlign = Paint.Align.CENTER
            textSize = resources.getDimension(R.dimen.font_size10)
            typeface = typeFaceRegular
        }

        // haloPaint gets a brand new Paint here, which is why it is declared var.
        haloPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            color = resources.getColor(AppR.color.transparent_white)
            isAntiAlias = true
        }

        // A click anywhere on this view goes to the builder's listener, if one is set.
        setOnClickListener {
            builder.clickListener?.onClick(this)
        }
    }

    /**
     * Any id other than the categories one yields an empty label.
     */
    fun getTextFor(coachMarkId: String): String {

        return when (coachMarkId) {
            "CATEGORIES_COACH_MARK" -> context.getContextString(AppR.string.categories_action_item_label)
            else -> ""
        }

    }

    /**
     * Runs after the property initializers declared above it, so the paints already exist when
     * configure fills them in.
     */
    init {
        configure(builder)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn without an anchor or a decoded icon.
        val view = builder.anchorView ?: return
        icon ?: return

        val bitmap = buildBubbleBitmap(icon!!)

        // Centers the bitmap on the anchor: a 134 px bitmap over an 80 px anchor starts 27 px left
        // of the anchor's left edge.
        val originX = view.left - (bitmap.width - view.width) / 2
        // The anchor's grandparent must be a View, or this cast throws.
        val parent = view.parent.parent as View
        // Raises the bubble by 20% of its height above the grandparent's y, offset by the status
        // bar height.
        val originY = parent.y + AppUtils.statusBarHeight(this.context) - (bitmap.height * 0.2)

        canvas.drawBitmap(bitmap, originX.toFloat(), originY.toFloat(), null)
    }

    interface OnCoachMarkClickListener {
        fun onClick(view: View?)
    }

    /**
     * Each setter returns the builder for chaining, and the properties can be read from outside
     * but set only through these methods.
     */
    class CoachMarkBuilder(private val context: Context) {
        var coachMarkId: String = ""
            private set
        var clickListener: OnCoachMarkClickListener? = null
            private set
        var anchorView: View? = null
            private set
        fun build(): CoachMarkView2 = CoachMarkView2(context, this)

        fun setCoachMarkId(id: String) = apply { coachMarkId = id }
        fun setClickListener(listener: OnCoachMarkClickListener) = apply { clickListener = listener }
        fun setAnchorView(anchorView: View?) = apply { this.anchorView = anchorView }
    }
}
