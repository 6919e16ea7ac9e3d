package com.teldatec.features.payment.view.cardstack

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView

/**
 * Scrolling host of a card stack: the cards of a [BaseCardStack] are laid out in one frame, and
 * the settings below (gaps, parallax, stacking side) are read by the adapter when it is attached.
 */
class CardStackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private val frame = FrameLayout(context)
    private var adapter: BaseCardStack? = null

    var actualHeight = 0
        private set
    var cardGap = 0f
        private set
    var cardGapBottom = 0f
        private set
    var parallaxScale = 0
        private set
    var isParallaxEnabled = false
        private set
    var stackFromBottom = false
    var isScrollingEnabled = true
    var onCardSelectedListener: ((View, Int) -> Unit)? = null
    private var showInitAnimation = false

    init {
        isFillViewport = true
        addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getFrame(): FrameLayout = frame

    fun setActualHeight(height: Int) {
        actualHeight = height
    }

    fun setCardGap(gap: Float) {
        cardGap = gap
    }

    fun setCardGapBottom(gap: Float) {
        cardGapBottom = gap
    }

    fun setParallaxScale(scale: Int) {
        parallaxScale = scale
    }

    fun setParallaxEnabled(enabled: Boolean) {
        isParallaxEnabled = enabled
    }

    fun setShowInitAnimation(show: Boolean) {
        showInitAnimation = show
    }

    /**
     * Lays out one card per adapter position, the adapter reading this layout's settings first.
     * With the initial animation on, the cards start stacked at the bottom and fold up.
     */
    fun setAdapter(cardStack: BaseCardStack) {
        reset()
        adapter = cardStack
        cardStack.attachLayout(this)
        for (i in 0 until cardStack.itemCount) {
            cardStack.addCard(i)
        }
        if (showInitAnimation) {
            postDelayed({ cardStack.resetCards() }, 500)
        }
    }

    /** Drops the cards of the previous adapter. */
    fun reset() {
        adapter?.cards?.clear()
        adapter = null
        frame.removeAllViews()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = isScrollingEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isScrollingEnabled && super.onInterceptTouchEvent(ev)
}
