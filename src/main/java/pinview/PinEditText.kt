/*
 * A single-digit input cell that reports its position through Rx observers when it is filled or
 * when delete is pressed while empty, so a parent can move focus between cells. Focus changes
 * recompute a PinViewState and invalidate the view. onDraw then tints the background by that
 * state. The error state is sticky: once showError sets it, focus changes no longer change the
 * state. The builder-style setters return this so they can be chained, and the order should be set
 * before events fire, or -1 is emitted.
 */
package pinview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent

import androidx.appcompat.R.attr
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.cysanex.base.R

import io.reactivex.rxjava3.core.Observer as EventSink
import pinview.PinViewState.EmptyState
import pinview.PinViewState.ErrorState2
import pinview.PinViewState.FilledState
import pinview.PinViewState.FocusedEmptyState
import pinview.PinViewState.FocusedFilledState

class PinEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, attr.editTextStyle) {

    /**
     * Index sent to both sinks; stays -1 until withOrder is called.
     */
    var order: Int = -1
    var darkMode: Boolean = true
    /**
     * Recomputed on focus changes unless it is ErrorState2, which nothing here clears.
     */
    var viewState: PinViewState = EmptyState
    val bluePainter: Paint = createBluePaint()
    val whitePainter: Paint = createWhitePaint()
    val grayPainter: Paint = createGrayPaint()
    val redPainter: Paint = createRedPaint()
    val lightbluePainter: Paint = createLightbluePaint()
    private var onFilledItem: EventSink<Int>? = null
    private var onDelKey: EventSink<Int>? = null

    /**
     * Computed once during construction from the value darkMode holds then; assigning darkMode
     * later does not recompute it.
     */
    var activeLineColor =
        if (darkMode) ContextCompat.getColor(context, R.color.colorPrimary)
        else Color.WHITE

    var inactiveLineColor =
        if (darkMode) ContextCompat.getColor(context, R.color.colorPrimary)
        else Color.LTGRAY

    var dotPaint: Paint = if (darkMode.not()) whitePainter else bluePainter

    init {
        // Start and end padding are given in raw pixels, not dp.
        setPaddingRelative(24, paddingTop, 24, paddingBottom)
        // Keeps at most one character, so each cell holds a single digit.
        filters = arrayOf(InputFilter.LengthFilter(1))
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER

        isFocusable = true
        isFocusableInTouchMode = true
        keyListener = DigitsKeyListener.getInstance("0123456789")

        addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Clearing the text emits nothing; only a non-empty result reports this cell's order.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    notifyFilled()
                }
            }

        })
    }

    /**
     * Wraps the color in a single-state list, so the tint is the same in every drawable state.
     */
    private fun applyTintColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        ViewCompat.setBackgroundTintList(this, colorStateList)
    }

    /**
     * Draws a circle with a 2-pixel radius at the view center, using a paint created anew on each
     * call.
     */
    private fun drawDot(canvas: Canvas?) {
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        canvas?.drawCircle(cx, cy, 2f, createBluePaint())
    }

    /**
     * For example, gaining focus with text "5" gives FocusedFilledState, and losing focus with
     * empty text gives EmptyState.
     */
    private fun updateViewState(hasFocus: Boolean) {
        if(viewState !is ErrorState2) {
            viewState = if (hasFocus) {
                if (isTextEmpty()) {
                    FocusedEmptyState
                } else {
                    FocusedFilledState
                }
            } else {
                if (isTextEmpty()) {
                    EmptyState
                } else {
                    FilledState
                }
            }
        }
    }

    protected fun createBluePaint(): Paint {
        return createPaint(Color.BLUE)
    }

    /**
     * Shared factory for the color paints: anti-aliased solid fill in the given color.
     */
    protected fun createPaint(color: Int): Paint {
        return Paint().apply {
            isAntiAlias = true
            this.color = color
            style = Paint.Style.FILL
        }
    }
    protected fun createGrayPaint(): Paint {
        return createPaint(Color.GREEN)
    }

    /**
     * Does nothing if no filled sink has been set.
     */
    fun notifyFilled(){
        onFilledItem?.onNext(order)
    }

    fun isTextEmpty(): Boolean {
        return text?.isEmpty()!!
    }

    protected fun createLightbluePaint(): Paint {
        return createPaint(Color.CYAN)
    }

    /**
     * Runs on every draw. EmptyState draws the dot and applies the inactive tint, ErrorState2
     * forces red, and the other three states use the active color.
     */
    fun drawIndicators(canvas: Canvas?){
        if (viewState is EmptyState) {
            drawDot(canvas)
            applyTintColor(inactiveLineColor)
        }
        if (viewState is ErrorState2) {
            applyTintColor(Color.RED)
        } else if (listOf(FocusedEmptyState, FocusedFilledState, FilledState).contains(viewState)) {
            applyTintColor(activeLineColor)
        }
    }


    protected fun createRedPaint(): Paint {
        return createPaint(Color.RED)
    }

    protected fun createWhitePaint(): Paint {
        return createPaint(Color.WHITE)
    }

    /**
     * Returns this so it chains with setOnFilledItem and withOrder.
     */
    fun setOnDelKeyPressed(delKeyPressed : EventSink<Int>) : PinEditText {
        this.onDelKey = delKeyPressed
        return this
    }
    fun setOnFilledItem(filledItem : EventSink<Int>) : PinEditText {
        this.onFilledItem = filledItem
        return this
    }

    fun withOrder(order : Int) : PinEditText {
        this.order = order
        return this
    }

    /**
     * The state set here survives later focus changes because updateViewState skips ErrorState2.
     */
    fun showError() {
        this.viewState = ErrorState2
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIndicators(canvas)
    }

    /**
     * Calling invalidate makes onDraw reapply the tint for the new state.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateViewState(focused)
        invalidate()
    }

    /**
     * Delete on an empty cell sends order to the delete sink and consumes the event. Otherwise
     * default handling removes the digit.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_DEL && isTextEmpty()) {
            onDelKey?.onNext(order)
            return true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
