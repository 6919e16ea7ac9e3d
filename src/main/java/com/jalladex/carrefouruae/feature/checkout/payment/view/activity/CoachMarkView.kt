/*
 * Draws a coach mark overlay. The whole view is dimmed, a rounded transparent window is cut around
 * a target rectangle, and a title and description are drawn next to it. setHighlight stores the
 * target, builds both text layouts at the chosen width and requests a redraw. onDraw fills the
 * canvas with a translucent colour and erases a rounded path with a CLEAR transfer mode, which
 * needs the software layer set in init. It then positions the text above or below the window. Text
 * changes through setTitle or setDescription take effect only at the next setHighlight, because
 * the layouts are built there.
 */
package com.jalladex.carrefouruae.feature.checkout.payment.view.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.BidiFormatter
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat.getFont
import com.jalladex.carrefouruae.R
import yy.DimensionUtils
import app.impression.getContextString

class CoachMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * CLEAR erases the pixels under the path, which turns the dimmed area transparent.
     */
    private val mode by lazy { PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val path: Path by lazy { Path() }

    private var highlightedRect: Rect? = null
    /**
     * Derived from highlightedRect on the first draw and cached; cleared by setHighlight so a new
     * target gets a new rounded rectangle.
     */
    private var roundedHighlightedRect: RectF? = null
    private var showBelow: Boolean = false
    /**
     * When null, both text blocks start at the highlighted rectangle's left edge.
     */
    private var textLeftPosition: Int? = null

    /**
     * Defaults come from string resources; setTitle and setDescription replace them.
     */
    private var title: String = context.getContextString(R.string.delivery_slot_coach_mark_title)
    private var description: String = context.getContextString(R.string.delivery_slot_coach_mark_description)

    private val boldEnglishTypeface by lazy {
        getFont(
            context,
            com.cysanex.base.R.font.googlesans_bold
        )
    }
    private val boldArabicTypeface by lazy {
        getFont(
            context,
            com.cysanex.base.R.font.cairo_bold
        )
    }
    private val regularEnglishTypeface by lazy {
        getFont(
            context,
            com.cysanex.base.R.font.googlesans_regular
        )
    }
    private val regularArabicTypeface by lazy {
        getFont(
            context,
            com.cysanex.base.R.font.cairo_regular
        )
    }
    /**
     * The typeface is chosen once, on first use, from whether the default locale is right-to-left;
     * a later locale change does not affect an existing view.
     */
    private val boldTypeface by lazy {
        if (BidiFormatter.getInstance().isRtlContext) {
            boldArabicTypeface
        } else {
            boldEnglishTypeface
        }
    }

    private val regularTypeface by lazy {
        if (BidiFormatter.getInstance().isRtlContext) {
            regularArabicTypeface
        } else {
            regularEnglishTypeface
        }
    }
    private val backgroundColor by lazy {
        ContextCompat.getColor(context, com.jalladex.carrefouruae.titaniumfeatures.R.color.black_80_percent)
    }

    /**
     * 12dp and 20dp are converted to pixels so text size follows screen density.
     */
    private val textPaintDescription: TextPaint by lazy {
        TextPaint().apply {
            color = Color.WHITE
            textSize = DimensionUtils.dpToPx(context, 12)
            isAntiAlias = true
            typeface = regularTypeface
        }
    }
    private val textPaintTitle: TextPaint by lazy {
        TextPaint().apply {
            color = Color.WHITE
            textSize = DimensionUtils.dpToPx(context, 20)
            isAntiAlias = true
            typeface = boldTypeface
        }
    }

    /**
     * Built only in setHighlight; onDraw reads them only after highlightedRect is set, which
     * happens in the same call.
     */
    private lateinit var titleStaticLayout: StaticLayout
    private lateinit var descriptionStaticLayout: StaticLayout

    init {
        // A software layer gives the CLEAR transfer mode a buffer of the view's own to erase, so
        // the cutout becomes transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Both branches wrap text to the given width with normal line spacing, but font padding is
     * included on API 23 and above and excluded below, so layout heights can differ.
     */
    private fun buildLayout(
        text: String,
        alignment: Layout.Alignment,
        paint: TextPaint,
        width: Int
    ): StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setText(text)
            .setLineSpacing(0f, 1f)
            .setAlignment(alignment)
            .setIncludePad(true)
            .build()
    } else {
        StaticLayout(text, paint, width, alignment, 1f, 0f, false)
    }

    @Suppress("DEPRECATION")
    fun StaticLayout.drawLayout(canvas: Canvas, x: Float, y: Float) {
        canvas.save()
        canvas.translate(x, y)
        draw(canvas)
        canvas.restore()
    }

    fun setHighlight(highlightedRectangle: Rect, textWidth: Int, showBelow: Boolean) {
        highlightedRect = highlightedRectangle
        roundedHighlightedRect = null
        this.showBelow = showBelow
        // A width of zero or less falls back to the rectangle's width; for example, textWidth 0
        // and a 300 px wide rectangle give 300 px layouts.
        val width = if (textWidth > 0) textWidth else highlightedRectangle.width()
        titleStaticLayout = buildLayout(
            title,
            Layout.Alignment.ALIGN_CENTER,
            textPaintTitle,
            width
        )
        descriptionStaticLayout = buildLayout(
            description,
            Layout.Alignment.ALIGN_CENTER,
            textPaintDescription,
            width
        )
        // postInvalidate lets setHighlight be called from any thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing but the base image is drawn until setHighlight supplies a target.
        highlightedRect?.let { rect ->

            val radius = DimensionUtils.dpToPx(context, 8).toFloat()
            val topLeftRadius = radius // Top-left
            val topRightRadius = radius // Top-right
            val bottomRightRadius = radius // Bottom-right
            val bottomLeftRadius = radius // Bottom-left

            // Create a float array with all radii, repeated for each corner (two values per corner)
            val radii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
            // The paint is reused, and the previous frame left it in CLEAR mode; resetting it
            // first lets drawPaint dim the whole canvas.
            paint.xfermode = null
            paint.color = backgroundColor
            paint.style = Paint.Style.FILL
            canvas.drawPaint(paint)
            paint.xfermode = mode
            // The rounded rectangle is created once for each highlighted rectangle
            if (roundedHighlightedRect == null) {
                roundedHighlightedRect = RectF(rect)
            }
            path.reset()
            path.addRoundRect(
                roundedHighlightedRect!!,
                radii,
                Path.Direction.CW
            )
            canvas.drawPath(path, paint)
            // The text block starts 16dp beyond the edge of the highlighted rectangle, on the side
            // chosen by showBelow.
            val textY = if (showBelow) {
                rect.bottom + DimensionUtils.dpToPx(context, 16)
            } else {
                rect.top - DimensionUtils.dpToPx(context, 16)
            }
            var textX = rect.left.toFloat()

            if (textLeftPosition != null) {
                textX = textLeftPosition!!.toFloat()
            }
            // draw separately
            val titleY: Float
            // Below the target, the title is placed first and the description follows it; above
            // the target, the description sits nearest and the title goes on top of it.
            val descY: Float
            if (showBelow) {
                // For example, with 1 px per dp, rect.bottom 400, title height 60 and description
                // height 40: textY is 416, titleY is 416+24+30 = 470, and descY is 470+60+24 =
                // 554.
                titleY = textY + DimensionUtils.dpToPx(context, 24) + (titleStaticLayout.height / 2)
                descY =
                    titleY + titleStaticLayout.height + DimensionUtils.dpToPx(context, 24)
            } else {
                // With the same numbers, textY is 384, descY is 384-24-20 = 340, and titleY is
                // 340-60-8 = 272.
                descY = textY - DimensionUtils.dpToPx(context, 24) - (descriptionStaticLayout.height / 2)
                titleY = descY - titleStaticLayout.height - DimensionUtils.dpToPx(context, 8)
            }

            // Both layouts use the same x, and each is centred within its own width.
            titleStaticLayout.drawLayout(canvas, textX, titleY)
            descriptionStaticLayout.drawLayout(canvas, textX, descY)
        }
    }

    fun setDescription(description: String) {
        // Shown only after the next setHighlight rebuilds the layout.
        this.description = description
    }

    fun setTextLeftPosition(position: Int) {
        // Overrides the left edge of both text blocks on later draws.
        textLeftPosition = position
    }

    fun setTitle(title: String) {
        this.title = title
    }
}
