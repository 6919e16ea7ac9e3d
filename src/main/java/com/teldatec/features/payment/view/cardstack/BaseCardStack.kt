/*
 * Lays out a vertical stack of card views inside a host layout's frame and animates them. Cards
 * rest collapsed at a fixed gap. Dragging a card spreads it and the cards below it. Tapping a card
 * moves it to the top while the others slide to bottom slots. attachLayout must run before
 * addCard, because it copies the frame and geometry from the CardStackLayout, and subclasses
 * supply itemCount and createCardView. onTouch turns short gestures into onClick/selectCard or
 * resetCards, both animate through playAnimators, and its listener restores touchEnabled and, on a
 * reset, clears selectedPosition.
 */
package com.teldatec.features.payment.view.cardstack

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.payment.cardstack.PaymentCardView
import com.teldatec.features.payment.R

abstract class BaseCardStack(context: Context) : View.OnTouchListener, View.OnClickListener {
    private var cardStack: CardStackLayout? = null
    private var frame: FrameLayout? = null
    private var actualHeight = 0
    private var cardGapBottom = 0f
    private var cardGap = 0f
    private var parallaxScale = 0
    private var parallaxEnabled = false
    /**
     * Set only in attachLayout, as screen height minus the bottom margin minus one cardGapBottom
     * per item.
     */
    var stackOffset = 0
        private set
    private var stackFromBottom = false
    val cards = ArrayList<View>()
    private var paddingTop = 0
    private var viewPaddingTop = 0
    /**
     * -1 means no gesture is open. ACTION_DOWN is rejected while it holds any other value, and
     * UP/CANCEL puts it back to -1.
     */
    private var touchStartY = -1f
    private var lastTouchY = -1f
    private var touchEnabled = false
    /**
     * Sum of absolute vertical movement over all MOVE events, so moving down and back up still
     * counts; compared with touchSlop to tell a tap from a drag.
     */
    private var dragDistance = 0f
    /**
     * -1 means no card is selected; otherwise it is the index in cards of the card moved to the
     * top.
     */
    private var selectedPosition = -1
    private val screenHeight: Int
    private val cardBottomMargin: Int
    private val parallaxDivisor: Float
    private val touchSlop: Float
    abstract val itemCount: Int
    abstract fun createCardView(position: Int, parent: ViewGroup?): View

    init {
        val resource = context.getResources()
        // Height comes from the system Resources' display metrics rather than from the passed
        // context's resources.
        val displayMetrics = Resources.getSystem().getDisplayMetrics()
        val deviceHeight = displayMetrics.heightPixels

        /**Get screen height*/
        screenHeight = deviceHeight
        cardBottomMargin = resource.getDimension(R.dimen.dp_120).toInt()

        // parallaxDivisor and touchSlop both read the dp_8 dimension, truncated to whole pixels
        // before becoming floats.
        parallaxDivisor = resource.getDimension(com.jalladex.carrefouruae.landeria.R.dimen.dp_8).toInt().toFloat()
        touchSlop = resource.getDimension(com.jalladex.carrefouruae.landeria.R.dimen.dp_8).toInt().toFloat()
    }

    // Drags the touched card and the ones below it, spread out by the parallax settings
    private fun moveCards(position: Int, dragDistance: Float) {
        // Upward (negative) drags and out-of-range positions are ignored. Each card from position
        // to the end is placed at its collapsed y plus (drag / parallaxDivisor) * cardNumber.
        // Example without parallax, itemCount 3, divisor 8, drag 80: every moved card gets 10 * 7
        // = 70. With parallaxScale 6 the offset doubles to 20, so card 1 moves 20 * 3 = 60 and
        // card 2 moves 40. With -6 the factor is 2i+1, so card 1 moves 30 and card 2 moves 50.
        if (dragDistance < 0 || position < 0 || position >= itemCount) return
        for (i in position until itemCount) {
            val view = cards[i]
            var offset = dragDistance / parallaxDivisor
            val cardNumber: Int
            cardNumber = if (parallaxEnabled) {
                if (parallaxScale > 0) {
                    // Integer division: a scale of 1 or 2 gives a factor of 0, so the cards don't
                    // move.
                    offset *= (parallaxScale / 3).toFloat()
                    itemCount + 1 - i
                } else {
                    (parallaxScale * -1 / 3) * i + 1
                }
            } else {
                itemCount * 2 + 1
            }
            offset = offset * cardNumber
            view.y = getCollapsedY(i) + offset
        }
    }

    /**
     * Animates from the card's current y. The selected card goes to collapsed slot 0 and the
     * others go to their expanded slots. Both targets add the host's scrollY, so they stay in
     * scrolled content coordinates.
     */
    protected fun createMoveAnimator(
        card: View,
        position: Int,
        selectedPosition: Int
    ): Animator {
        val yInitial = card.y
        val offset = scrollOffset
        return if (position != selectedPosition) {
            ObjectAnimator.ofFloat(
                card, View.Y, yInitial,
                offset + getExpandedY(position)
            )
        } else {
            ObjectAnimator.ofFloat(
                card, View.Y, yInitial,
                offset + getCollapsedY(0)
            )
        }
    }

    /**
     * Slots are anchored to the bottom of actualHeight, and cards above the selected one shift
     * down one slot so the selected slot stays free. Example: itemCount 3, selected 1, height 600,
     * gap 50: position 0 lands at 600 - 2*50 = 500, and position 2 lands at 550.
     */
    protected fun getExpandedY(position: Int): Float {
        var position = position
        if (selectedPosition > position) {
            position++
        }
        return actualHeight - (itemCount - position) * cardGapBottom
    }

    protected fun getCollapsedY(position: Int): Float {
        return paddingTop + position * cardGap
    }

    /**
     * Finishes a card animation: runs the caller's callback, reopens touch and, when
     * resetSelection is set, ends the selection.
     */
    class CardAnimatorListener(
        private val resetSelection: Boolean,
        private val base: BaseCardStack,
        private val onEnd: Runnable?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            //call the pending runnable before enabling the touch events
            onEnd?.run()
            base.touchEnabled = true
            if (resetSelection) {
                base.selectedPosition = -1
                // Undoes the scrolling block set in onClick.
                base.cardStack?.isScrollingEnabled = true
            }
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // On a reset, card contents switch to collapsed state as the cards start moving, not
            // after they stop.
            if (resetSelection) {
                base.refreshCardStates()
            }
        }
    }

    /**
     * All animators run together for 400 ms with a decelerating curve, so the listener fires once
     * for the whole group.
     */
    private fun playAnimators(animators: List<Animator>, onEnd: Runnable?, resetSelection: Boolean) {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.duration = 400
        animatorSet.interpolator = DecelerateInterpolator(2f)
        animatorSet.addListener(CardAnimatorListener(resetSelection, this, onEnd))
        animatorSet.start()
    }

    /**
     * The position tag is what onTouch and onClick read back to find the card's index. Each call
     * overwrites touchEnabled and viewPaddingTop, so the last added card decides them.
     */
    fun addCard(i: Int) {
        val card = createCardView(i, frame)
        card.setOnTouchListener(this)
        card.setTag(R.id.cardstack_internal_position_tag, i)
        card.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        card.isFocusable = true
        card.isFocusableInTouchMode = true
        viewPaddingTop = card.paddingTop
        if (stackFromBottom) {
            // Bottom-stacked cards start in expanded slots with touch disabled. Otherwise the card
            // is placed at its collapsed slot minus paddingTop.
            card.y = getExpandedY(i)
            touchEnabled = false
        } else {
            card.y = getCollapsedY(i) - paddingTop
            touchEnabled = true
        }
        cards.add(card)
        frame?.addView(card)
    }

    /**
     * Host layout's scrollY, or 0 before attachLayout has run.
     */
    protected val scrollOffset: Int
        get() {
            val scrollOffset = 0
            return if (cardStack != null) {
                cardStack!!.scrollY
            } else scrollOffset
        }

    /**
     * Expired cards toggle their primary view and other cards toggle their secondary view.
     */
    private fun updateCardState(card: PaymentCardView, expanded: Boolean) {
        if (card.isExpiredCard()) {
            card.setPrimaryVisible(expanded)
        } else {
            card.setSecondaryVisible(expanded)
        }
    }

    fun refreshCardStates() {
        // A single card is always shown expanded, and with more cards every one is collapsed.
        if (cards.size == 1) {
            val lastCard = cards[0]
            updateCardState(lastCard as PaymentCardView, true)
            return
        }
        for (card in cards) {
            updateCardState(card as PaymentCardView, false)
        }
    }

    /**
     * Blocks touches and host scrolling until the animation listener reopens them. A card is
     * selected only when none is selected yet.
     */
    override fun onClick(v: View) {
        if (!touchEnabled) return
        touchEnabled = false
        cardStack?.isScrollingEnabled = false
        if (selectedPosition == -1) {
            selectedPosition = v.getTag(R.id.cardstack_internal_position_tag) as Int
            selectCard(selectedPosition, v)
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A single card can't be dragged or tapped through this path.
        if (!touchEnabled || cards.size == 1)
            return false
        val rawY = event.rawY
        val currentPosition = (v.getTag(R.id.cardstack_internal_position_tag) as Int)
        when (event.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                if (touchStartY != -1f)
                    return false
                touchStartY = rawY
                lastTouchY = rawY
                dragDistance = 0f
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A tap needs both the total path and the net displacement under touchSlop. It
                // selects when nothing is selected and collapses the stack otherwise.
                if (dragDistance < touchSlop && Math.abs(rawY - touchStartY) < touchSlop) {
                    if (selectedPosition == -1) {
                        onClick(v)
                    } else {
                        resetCards()
                    }
                }
                touchStartY = -1f
                lastTouchY = touchStartY
                dragDistance = 0f
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Cards follow the finger only while nothing is selected, but the drag distance
                // keeps accumulating either way.
                if (selectedPosition == -1)
                    moveCards(currentPosition, rawY - touchStartY)
                dragDistance += Math.abs(rawY - lastTouchY)
                lastTouchY = rawY
                return true
            }
            else -> return true
        }
    }

    fun selectCard(position: Int, view: View) {
        selectedPosition = position
        //move the selected card to the top and the other cards to the bottom
        val cardAnimators = ArrayList<Animator>(itemCount)
        for (i in 0 until itemCount) {
            cardAnimators.add(createMoveAnimator(cards[i], i, selectedPosition))
        }
        // The callback reopens touch and then notifies the host's selection listener with the
        // tapped view and its index.
        playAnimators(cardAnimators, Runnable {
            touchEnabled = true
            cardStack?.onCardSelectedListener?.invoke(view, position)
        }, false)
        // Card contents switch to the selected/collapsed state right away, while the move
        // animation is only starting.
        updateSelectedCard()
    }

    /**
     * Generates a no-argument overload for Java callers.
     */
    @JvmOverloads
    fun resetCards(onEnd: Runnable? = null) {
        // Returns every card to its collapsed slot without adding scrollY. The listener's
        // resetSelection flag clears selectedPosition when it ends.
        val cardAnimators = ArrayList<Animator>(itemCount)
        for (i in 0 until itemCount) {
            val card = cards[i]
            cardAnimators.add(
                ObjectAnimator.ofFloat(
                    card, View.Y, card.y,
                    getCollapsedY(i)
                )
            )
        }
        playAnimators(cardAnimators, onEnd, true)
    }

    fun attachLayout(cardStackLayout: CardStackLayout) {
        cardStack = cardStackLayout
        frame = cardStackLayout.getFrame()
        actualHeight = cardStackLayout.actualHeight
        cardGapBottom = cardStackLayout.cardGapBottom
        cardGap = cardStackLayout.cardGap
        parallaxScale = cardStackLayout.parallaxScale
        parallaxEnabled = cardStackLayout.isParallaxEnabled
        // Parallax with scale 0 is treated as off, so moveCards uses the fixed factor itemCount *
        // 2 + 1.
        if (parallaxEnabled && parallaxScale == 0)
            parallaxEnabled = false
        stackFromBottom = cardStackLayout.stackFromBottom
        paddingTop = cardStackLayout.paddingTop
        // Example: screen 2000 px, bottom margin 300 px, 3 items with a bottom gap of 100 gives
        // 2000 - 300 - 300 = 1400.
        stackOffset = ((screenHeight - cardBottomMargin - itemCount * cardGapBottom).toInt())
    }

    fun updateSelectedCard() {
        // Only the card at selectedPosition is expanded. With -1 every card is collapsed.
        for (i in cards.indices) {
            if (i == selectedPosition)
                updateCardState(cards[i] as PaymentCardView, true)
            else
                updateCardState(cards[i] as PaymentCardView, false)
        }
    }

    companion object
}
