/*
 * Shows a PopupWindow that holds a caller's content view and an arrow image, placed beside, above
 * or below a target view and kept lined up with it as it moves. The constructor picks a side, adds
 * arrow and content to a LinearLayout in an order set by side and layout direction, sizes the
 * arrow, creates the window and computes its first screen coordinates. A draw listener on the
 * target recomputes those coordinates and calls showOrUpdatePopup when they change, and
 * showOrUpdatePopup can also be called directly. When the window is dismissed, the queued dismiss
 * listeners run once and the list is cleared; one of them removes the target's draw listener.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.cysanex.base.R
import com.cysanex.base.utils.runOnMainThread
import androidx.appcompat.content.res.AppCompatResources
import app.locale.LocaleHelper
import app.logging.Logger2
import app.picker.toFloatOrZero
import app.picker.toIntOrZero
import app.ui.binding.UiHelpers as ViewHelper
import app.ui.binding.setImageTintRes
import kotlin.math.abs
import com.jalladex.carrefouruae.landeria.R as LandeRiaR

class AnchoredPopup(
    targetView: View,
    contentView: View,
    arrowSpacing: Int,
    verticalOffset: Int,
    arrowTint: Int?,
    arrowDrawableRes: Int?,
    private val arrowWidth: Int?,
    private val arrowHeight: Int?, forcedArrowPosition: Int?
) {

    /**
     * Created once in init and kept for the life of this object.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Screen coordinates of the window's top-left corner, written by computeAnchorPosition and
     * read by showOrUpdatePopup and the draw listener.
     */
    private var anchorX: Int? = null
    private var anchorY: Int? = null
    private var arrowView: ImageView? = null
    /**
     * Fired once and then emptied by the window's dismiss callback, so a listener added after a
     * dismiss runs only on a later dismiss.
     */
    private val dismissListeners = mutableListOf<PopupWindow.OnDismissListener>()
    /**
     * 24 dp in pixels; it is both the arrow's margin inside the window and the shift subtracted in
     * computeAnchorPosition, so the two must change together.
     */
    private var arrowOffset = 0
    private val anchorView = targetView
    /**
     * Arrow size in dp, used when arrowWidth is null and always for the arrow's initial layout
     * params.
     */
    private val arrowDefaultSize = 33

    init {
        val context = anchorView.context
        arrowOffset = ViewHelper.dpToPxFloat(context, 24).toInt()
        val defaultArrowSize = arrowDefaultSize
        val container = LinearLayout(context)

        // Window width is the arrow width plus arrowSpacing, which applyContentLayout also uses as
        // the content width; if dpToPxFloat gives 66 for 33 dp and arrowSpacing is 200, the width
        // is 266.
        val popupWidth =
            ViewHelper.dpToPxFloat(context, arrowWidth ?: defaultArrowSize).toInt() + arrowSpacing

        arrowView = createArrow(context, arrowTint, arrowDrawableRes)

        // The side is chosen once, from where the anchor is at construction, and is not revisited
        // when the anchor moves.
        val side = resolveArrowSide(context, getAnchorRect(), popupWidth, forcedArrowPosition)
        // Children are added so the arrow sits between the content and the anchor; a horizontal
        // LinearLayout reverses child order in RTL, so sides 1 and 2 swap the add order there. A
        // forced side outside 1..4 matches no branch and leaves the container empty.
        when (side) {
            1 -> {
                container.orientation = LinearLayout.HORIZONTAL
                if (LocaleHelper.isRtl(context)) {
                    container.addView(arrowView)
                    container.addView(contentView)
                } else {
                    container.addView(contentView)
                    container.addView(arrowView)
                }
            }

            2 -> {
                container.orientation = LinearLayout.HORIZONTAL
                if (LocaleHelper.isRtl(context)) {
                    container.addView(contentView)
                    container.addView(arrowView)
                } else {
                    container.addView(arrowView)
                    container.addView(contentView)
                }
            }

            3 -> {
                container.orientation = LinearLayout.VERTICAL
                container.addView(contentView)
                container.addView(arrowView)
            }

            4 -> {
                container.orientation = LinearLayout.VERTICAL
                container.addView(arrowView)
                container.addView(contentView)
            }
        }

        // The layout params use arrowDefaultSize in dp; the explicit dp size below
        // replaces them only when both arrowWidth and arrowHeight are given.
        arrowView?.let {
            applyArrowLayout(arrowDefaultSize, arrowOffset, it, side)
            if (arrowWidth != null && arrowHeight != null) {
                with(ViewHelper) { it.setSize(
                    ViewHelper.dpToPxFloat(context, arrowWidth).toInt(),
                    ViewHelper.dpToPxFloat(context, arrowHeight).toInt()
                ) }
            }
        }

        // The cast needs contentView to be a ViewGroup; any other View throws ClassCastException
        // here.
        applyContentLayout(contentView as ViewGroup, arrowSpacing)
        popupWindow = createPopupWindow(context, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, container)
        popupWindow?.setBackgroundDrawable(null)
        setDismissHandler()
        // Coordinates are computed before the draw listener is added, so the first draw sees no
        // change and does not show the window by itself.
        computeAnchorPosition(context, side, popupWidth, verticalOffset)
        observeLayout(targetView, side, popupWidth, verticalOffset)
    }

    private fun observeLayout(
        targetView: View,
        side: Int,
        popupWidth: Int,
        verticalOffset: Int
    ) {
        // Runs on every draw of the target's tree; showOrUpdatePopup is called only when the
        // recomputed coordinates differ from the previous ones.
        val onPreDrawListener = ViewTreeObserver.OnDrawListener {
            val previousX = anchorX
            val previousY = anchorY

            computeAnchorPosition(targetView.context, side, popupWidth, verticalOffset)

            if (previousX != anchorX || previousY != anchorY) {
                showOrUpdatePopup(side)
            }
        }

        val viewTreeObserver = targetView.viewTreeObserver
        // Adding a listener to a ViewTreeObserver that is no longer alive throws, hence the check
        // here and again on removal.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnDrawListener(onPreDrawListener)
        }

        addDismissListener {
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnDrawListener(onPreDrawListener)
            }
        }
    }


    private fun createPopupWindow(
        context: Context,
        width: Int,
        height: Int,
        container: LinearLayout
    ): PopupWindow {
        return PopupWindow(context).apply {
            setOutsideTouchable(true)
            isTouchable = true
            // Not focusable, so the popup does not take focus or key input from the window beneath
            // it.
            isFocusable = false
            setHeight(height)
            setWidth(width)
            contentView = container

        }
    }

    private fun applyArrowLayout(
        arrowDefaultSize: Int,
        arrowOffset: Int,
        it: ImageView,
        side: Int
    ) {
        // The params are always square at arrowDefaultSize, even when arrowWidth is given.
        val arrowSizePx = ViewHelper.dpToPxFloat(it.context, arrowDefaultSize).toInt()
        val lp = LinearLayout.LayoutParams(arrowSizePx, arrowSizePx)
        when (side) {
            1 -> {
                // The arrow's top sits arrowOffset below the window's top; since
                // computeAnchorPosition subtracts arrowOffset and half the arrow size from the
                // anchor's centerY, the arrow's middle lands on that centerY.
                lp.setMargins(0, arrowOffset, 0, 0)
                // Rotations are relative to the drawable as used unrotated for side 4, where the
                // arrow sits above the content.
                it.rotation = 90f
            }

            2 -> {
                lp.setMargins(0, arrowOffset, 0, 0)
                it.rotation = 270f
            }

            // setMargins is absolute, so the left or right margin is picked by hand here, whereas
            // side 4 uses marginStart, which follows the layout direction itself.
            3 -> {
                if (LocaleHelper.isRtl(it.context)) {
                    lp.setMargins(0, 0,  arrowOffset, 0)
                } else {
                    lp.setMargins( arrowOffset,0, 0, 0)
                }
                it.rotation = 180f
            }

            4 -> {
                lp.marginStart = arrowOffset
            }
        }
        it.layoutParams = lp
    }

    /**
     * The width passed in is arrowSpacing, so content width and window width stay tied together.
     */
    private fun applyContentLayout(contentView: ViewGroup, width: Int) {
        val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView.layoutParams = params
    }

    private fun setDismissHandler() {
        popupWindow?.setOnDismissListener {
            dismissListeners.forEach { it.onDismiss() }
            dismissListeners.clear()
        }
    }

    fun addDismissListener(listener: PopupWindow.OnDismissListener) {
        dismissListeners.add(listener)
    }

    /**
     * position only steers arrow adjustments for sides 3 and 4; placement comes from anchorX and
     * anchorY. The window is returned even when nothing is shown.
     */
    fun showOrUpdatePopup(position: Int?): PopupWindow? {
        Logger2.log("Position updated x:$anchorX  y:$anchorY")
        // x must be non-negative and y strictly positive; an anchor at screen y 0 never shows the
        // popup.
        if (!anchorView.isInLayout && anchorX != null && anchorY != null && (anchorX ?: 0) >= 0 && (anchorY ?: 0) > 0) {
            if (popupWindow?.isShowing == true) {
                // Passing -1 for width and height keeps the window's current size.
                popupWindow?.update(anchorX ?: 0, anchorY ?: 0, -1, -1)
            } else {
                runOnMainThread {
                    popupWindow?.showAtLocation(
                        anchorView,
                        Gravity.NO_GRAVITY,
                        anchorX ?: 0,
                        anchorY ?: 0
                    )
                }
                // This branch adds another draw listener to the popup's content each time it runs;
                // the listener repositions the arrow after each draw of the popup.
                popupWindow?.contentView?.let { contentView ->
                    contentView.viewTreeObserver?.addOnDrawListener {
                        // For side 4, if the content starts left of the anchor's centre, the arrow
                        // is moved under that centre: anchor centre 300, content at 200 and half
                        // arrow 33 give x = 100 - 33 = 67.
                        if (position != null && position == 4) {
                            val p = intArrayOf(0, 0)
                            popupWindow?.contentView?.getLocationOnScreen(p)
                            Logger2.log("Position ${p[0]}, ${p[1]}")
                            val rect = getAnchorRect()
                            if (p[0] < rect.centerX()) {
                                val pointerSizeBy2 = (ViewHelper.dpToPxFloat(contentView.context, arrowWidth ?: arrowDefaultSize).toInt() / 2).toIntOrZero()
                                arrowView?.x = (rect.centerX()- p[0]).toIntOrZero().toFloat() -  pointerSizeBy2
                                val mainView = popupWindow?.contentView?.findViewById<View>(LandeRiaR.id.mainContentView)
                                val contentCenterX = mainView?.width?.div(2).toIntOrZero().toFloat()
                                // An arrow past the middle of mainContentView is clamped to its
                                // far end: width 400, arrowOffset 48 and arrow 66 give x = 286 in
                                // LTR, and 400 - 48 = 352 in RTL.
                                if (contentCenterX < arrowView?.x.toFloatOrZero()){
                                    if (LocaleHelper.isRtl(contentView.context)) {
                                        // The start margin is cleared first so the marginStart set
                                        // in applyArrowLayout does not shift the arrow's layout
                                        // position under the new x.
                                        arrowView?.let { with(ViewHelper) { it.setMarginsDp(start = 0f) } }
                                        arrowView?.x = mainView?.width?.minus(arrowOffset).toIntOrZero().toFloat()
                                    } else {
                                        arrowView?.let {
                                            val params = it.layoutParams as ViewGroup.MarginLayoutParams
                                            params.leftMargin = 0
                                            it.layoutParams = params
                                        }
                                        arrowView?.let { with(ViewHelper) { it.setMarginsRes(R.dimen.layoutMargin0) } }
                                        arrowView?.x = mainView?.run {
                                            (width - arrowOffset - (pointerSizeBy2*2)).toFloat()
                                        }.toFloatOrZero()
                                    }
                                } else if ((arrowView?.x?.plus(pointerSizeBy2)?.plus(arrowOffset)).toFloatOrZero() < contentCenterX) {
                                        // An arrow whose right edge plus arrowOffset is still left
                                        // of the middle is pinned to the near end: x = arrowOffset
                                        // in LTR, or arrowOffset plus the arrow width in RTL.
                                        if (LocaleHelper.isRtl(contentView.context)) {
                                            arrowView?.let { with(ViewHelper) { it.setMarginsDp(start = 0f) } }
                                            arrowView?.x = (arrowOffset + pointerSizeBy2*2).toFloat()
                                    } else {
                                            arrowView?.let { with(ViewHelper) { it.setMarginsDp(start = 0f) } }
                                            arrowView?.x = (arrowOffset ).toFloat()
                                    }
                                }
                                Logger2.log("addOnDrawListener x : ${arrowView?.x} , rect.centerX() = ${rect.centerX()}, widthBy2 = ${pointerSizeBy2}" +
                                        "  , p[0] = ${p[0]} ")
                            }
                        }
                        // For side 3 in RTL the arrow was placed by a right margin, so its x is
                        // reset to centre it under the anchor.
                        if (position != null && position == 3 && LocaleHelper.isRtl(contentView.context)) {
                                val p = intArrayOf(0, 0)
                                popupWindow?.contentView?.getLocationOnScreen(p)
                                Logger2.log("Position ${p[0]}, ${p[1]}")
                                val rect = getAnchorRect()
                                arrowView?.x = (rect.centerX()- p[0]).toIntOrZero().toFloat() - (ViewHelper.dpToPxFloat(contentView.context, arrowWidth?:arrowDefaultSize) / 2).toFloatOrZero()

                        }
                    }
                }
            }
        }

        return popupWindow
    }

    private fun computeAnchorPosition(
        context: Context,
        side: Int,
        popupWidth: Int,
        verticalOffset: Int
    ) {
        val anchorRect = getAnchorRect()

        when (side) {
            1 -> {
                // Side 1 puts the window's right edge on the anchor's left edge, side 2 puts its
                // left edge on the anchor's right edge.
                anchorX = anchorRect.left - popupWidth
                anchorY = anchorRect.centerY() - ViewHelper.dpToPxFloat(context, arrowWidth?:arrowDefaultSize).toInt()/2 - arrowOffset
            }

            2 -> {
                anchorX = anchorRect.right
                anchorY = anchorRect.centerY() - ViewHelper.dpToPxFloat(context, arrowWidth?:arrowDefaultSize).toInt()/2 - arrowOffset
            }

            3 -> {
                anchorX = anchorRect.centerX() - ViewHelper.dpToPxFloat(context, arrowWidth?:arrowDefaultSize).toInt()/2 - arrowOffset
                // Only side 3 uses verticalOffset: the window's top is placed that far above the
                // anchor's top, so it sits above the anchor only when verticalOffset covers the
                // window height.
                anchorY = anchorRect.top - verticalOffset
            }

            4 -> {
                val isRTL = LocaleHelper.isRtl(context)
                val x = if(isRTL) anchorRect.right else anchorRect.left
                val pointerSize = ViewHelper.dpToPxFloat(context, arrowWidth?:arrowDefaultSize).toInt()
                anchorX = if(isRTL) {
                    val screenWidth = context.resources.displayMetrics.widthPixels
                    when{
                        // If a window centred on the anchor fits inside the screen, the content,
                        // whose width popupWidth minus pointerSize equals arrowSpacing, is
                        // centred: centre 500, width 266, pointer 66 give x = 400.
                        anchorRect.centerX() + popupWidth/2 < screenWidth && anchorRect.centerX() - popupWidth/2 > 0  -> {
                            anchorRect.centerX() - (popupWidth - pointerSize)/2
                        }else -> {
                            (x - popupWidth).takeIf { it in 1..<screenWidth }?.let {
                                screenWidth - (popupWidth+arrowOffset)
                            } ?: anchorRect.left
                        }
                    }
                } else {
                    val screenWidth = context.resources.displayMetrics.widthPixels
                    when {
                        anchorRect.centerX() + popupWidth/2 < screenWidth && anchorRect.centerX() - popupWidth/2 > 0 -> {
                            anchorRect.centerX() - (popupWidth - pointerSize)/2
                        }
                        // Starting at the anchor's left edge is used when the whole width fits;
                        // otherwise x is chosen so the arrow, at marginStart arrowOffset, lands on
                        // the anchor's centre.
                        x + popupWidth < screenWidth -> {
                            x
                        }
                        else -> {
                            anchorRect.centerX() - arrowOffset - (pointerSize/2)
                        }
                    }
                }
                // Side 4 always places the window's top at the anchor's bottom and ignores
                // verticalOffset.
                anchorY = anchorRect.bottom
            }
        }
    }

    private fun getAnchorRect(): Rect {
        val location = IntArray(2)
        // Read on every call, so the rectangle follows the anchor's current screen position.
        anchorView.getLocationOnScreen(location)
        return Rect(
            location[0],
            location[1],
            location[0] + anchorView.width,
            location[1] + anchorView.height
        )
    }

    private fun createArrow(context: Context, tint: Int?, resId: Int?): ImageView {
        return ImageView(context).apply {
            // The bundled triangle is used when no resource is given; the negative top and bottom
            // padding is applied only to a caller-supplied drawable.
            setImageDrawable(AppCompatResources.getDrawable(context, resId ?: R.drawable.triangle))
            tint?.let { setImageTintRes(it) }
            resId?.let {
                ViewHelper.dpToPxFloat(context, -2).toInt().let { top ->
                    ViewHelper.dpToPxFloat(context, -6).toInt().let { bottom ->
                        setPaddingRelative(0, top, 0, bottom)
                    }
                }
            }
        }
    }

    // Side codes: 1 = popup left of the anchor, 2 = right of it, 3 = above it, 4 = below it.
    private fun resolveArrowSide(
        context: Context,
        anchorRect: Rect,
        popupWidth: Int,
        forced: Int?
    ): Int {
        // A forced side is returned unchecked.
        forced?.let { return it }
        val screenWidth = context.resources.displayMetrics.widthPixels
        val leftSpace = anchorRect.left
        val rightSpace = screenWidth - anchorRect.right
        return when {
            // When the free space on the two sides differs by less than the window width, the
            // popup goes below; otherwise it goes toward the larger side. On a 1080 px screen, an
            // anchor spanning 100..200 leaves 100 and 880, a gap of 780, so it gets side 2; side 3
            // is reached only when forced.
            abs(rightSpace - leftSpace) < popupWidth -> 4
            rightSpace > leftSpace -> 2
            else -> 1
        }
    }

    companion object

}
