/*
 * Slides a bottom view off and back onto the screen by animating its bottom margin towards the
 * negative of a target offset while a list scrolls. onScrolled turns each scroll step into half as
 * many pixels of offset, clamps that offset to the view's height, and then snaps the view hidden,
 * moves it with the scroll, or brings it back. restoreBottomElement snaps the view to whichever
 * end is nearer. Each animation sets a shared lock first, and its listener clears the lock at the
 * end, so scroll events that arrive in between are ignored.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import app.logging.Logger
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Animates a bottom element in and out by changing its bottom margin while a list is scrolled.
 * The direction of the scroll decides whether the element is moved out or back in.
 */
class BottomElementAnimator {
    /**
     * Holds the last total scroll offset passed to onScrolled, and it is stored even while the
     * lock is held.
     */
    private var currentOffset = 0

    /**
     * Set before each animation starts and cleared by that animation's end callback; while it is
     * true, onScrolled and restoreBottomElement do nothing.
     */
    private var animationLocked = false
    /**
     * Target hide distance in pixels: 0 means fully shown and the view's height means fully
     * hidden, since the margin is animated to the negative of this value.
     */
    private var bottomOffset = 0
    /**
     * Scroll steps are halved with integer division, so a one-pixel step adds nothing to the
     * offset.
     */
    private val scrollDivisor = 2
    private val fastDuration: Long = 150
    private val defaultDuration: Long = 250

    /**
     * Lock and restore bottom component.
     */
    fun restoreBottomElement(bottomElementUi: ViewGroup) {
        // Snaps to the nearer end: with height 100 and bottom margin -60, 60 exceeds 50 so the
        // target becomes 100 (hidden), while at -40 it becomes 0 (shown). A view without margin
        // params counts as margin 0.
        if (!this.animationLocked) {
            // Refresh nav offset
            bottomOffset = if (abs((bottomElementUi.layoutParams as? MarginLayoutParams)?.bottomMargin
                    ?: 0) > (bottomElementUi.height / 2)
            ) {
                bottomElementUi.height
            } else {
                0
            }

            this.lockAnimation()

            animateBottomElement(view = bottomElementUi,
                offsetDelta = bottomOffset.toFloat(),
                duration = defaultDuration,
                onAnimationEnd = {
                    unlockAnimation()
                })
        }
    }

    fun lockAnimation() {
        animationLocked = true
    }

    /**
     * Takes the list's total vertical scroll offset now and at the previous event; their
     * difference is the step, which is positive when scrolling down the list.
     */
    fun onScrolled(bottomElementUi: ViewGroup, totalVerticalOffset: Int, previousVerticalOffset: Int) {
        Logger.log("[BOTTOM] OnScrolled: currentOffset=$totalVerticalOffset")
        currentOffset = totalVerticalOffset
        if (this.animationLocked) {
            Logger.log("[BOTTOM] lockBottomAnimation=$animationLocked")
            return
        }

        // Once back at the top with the view still offset, the view is brought fully back over 150
        // ms, whatever the step size.
        if (totalVerticalOffset == 0 && bottomOffset != 0) {
            // Top of list reached.
            Logger.log("[BOTTOM] (currentOffset == 0 && bottomElementsVerticalOffset != 0)")
            bottomOffset = 0
            lockAnimation()

            animateBottomElement(view = bottomElementUi,
                offsetDelta = 0f,
                duration = fastDuration,
                onAnimationEnd = {
                    unlockAnimation()
                })

            return
        }

        // Move the bottom component.
        if (totalVerticalOffset != previousVerticalOffset) {
            val difference = totalVerticalOffset - previousVerticalOffset
            val menuHeight = bottomElementUi.height
            Logger.log("[BOTTOM] OnScrolled: difference=$difference")

            // The first step away from the top sets the offset from the total, so 30 px scrolled
            // gives 15, instead of adding to an old value.
            if (previousVerticalOffset == 0 && totalVerticalOffset > 0) {
                bottomOffset = totalVerticalOffset / scrollDivisor
            } else {
                if (difference > 0) {
                    //offset forward.
                    bottomOffset += difference / scrollDivisor
                } else if (difference < 0) {
                    //offset backward.
                    bottomOffset -= abs(difference) / scrollDivisor
                }
            }

            Logger.log("[BOTTOM] OnScrolled: bottomElementsVerticalOffset=$bottomOffset")

            // Keeps the target between shown and hidden: with height 120, an offset of 150 becomes
            // 120. After this clamp the range check below always passes.
            when {
                (bottomOffset < 0) -> {
                    //Correct negative steps.
                    bottomOffset = 0
                }

                (bottomOffset > menuHeight) -> {
                    //Correct steps higher than menu height.
                    bottomOffset = menuHeight
                }
            }

            if (bottomOffset in 0..menuHeight) {
                Logger.log("[BOTTOM] OnScrolled: vertical offset is in the range. [$menuHeight, $bottomOffset]")

                // Snaps when nearly hidden. With height 100 the threshold is 10, so a margin of
                // -95 (5 short) jumps straight to -100.
                if (abs((bottomElementUi.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) !=
                    menuHeight &&
                    (menuHeight - abs((bottomElementUi.layoutParams as? MarginLayoutParams)?.bottomMargin
                        ?: 0)) < (menuHeight * 0.10).roundToInt()
                ) {
                    Logger.log("[BOTTOM] OnScrolled: Animating using menuHeight $menuHeight, diff=${menuHeight - bottomOffset}")
                    bottomOffset = menuHeight

                    this.lockAnimation()
                    animateBottomElement(view = bottomElementUi,
                        offsetDelta = menuHeight.toFloat(),
                        onAnimationEnd = {
                            unlockAnimation()
                        })

                } else if ((bottomOffset != menuHeight ||
                        abs((bottomElementUi.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) !=
                        menuHeight) &&
                    bottomOffset > 0
                ) {
                    // Otherwise the view follows the scroll to minus the offset, unless offset and
                    // margin are both already at full height. These calls use the default duration
                    // of 0, so the margin jumps to its target in one step.
                    Logger.log("[BOTTOM] OnScrolled: Animating using bottomElementsVerticalOffset $bottomOffset")
                    this.lockAnimation()
                    animateBottomElement(view = bottomElementUi,
                        offsetDelta = bottomOffset.toFloat(),
                        onAnimationEnd = {
                            unlockAnimation()
                        })

                } else if ((bottomElementUi.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0 != 0 &&
                    bottomOffset == 0 &&
                    difference < 0
                ) {
                    //Fast scroll to top of products list.
                    Logger.log("[BOTTOM] OnScrolled: Fast scrolling detected, animate to zero.")
                    // This covers scrolling up when the offset has clamped to 0 but the margin is
                    // still non-zero, as after a large upward jump, and returns the view to fully
                    // shown.
                    this.lockAnimation()
                    animateBottomElement(view = bottomElementUi,
                        offsetDelta = 0f,
                        onAnimationEnd = {
                            unlockAnimation()
                        })
                }
            }
        }
    }

    /**
     * Alpha falls linearly with the offset: 0 gives 1, half the height gives 0.5, and the full
     * height gives 0.
     */
    fun fadeView(v: View, menuHeight: Int, verticalOffset: Int) {
        v.alpha = abs(1 - verticalOffset.toFloat() / menuHeight)
    }

    /**
     * offsetDelta is an absolute hide distance, not an increment: the margin always ends at
     * -offsetDelta, whatever it was before.
     */
    fun animateBottomElement(view: ViewGroup, offsetDelta: Float, duration: Long = 0, onAnimationEnd: () -> Unit) {
        val offsetAnimation = BottomMarginAnimation(offsetDelta, view)
        offsetAnimation.setAnimationListener(
            BottomAnimationListener(
                offset = offsetDelta,
                duration = duration,
                onAnimationEnd = onAnimationEnd,
                animator = this,
                view = view
            )
        )

        offsetAnimation.duration = duration
        offsetAnimation.interpolator = DecelerateInterpolator()
        view.startAnimation(offsetAnimation)
    }

    class BottomAnimationListener(
        private val offset: Float,
        private val duration: Long,
        private val onAnimationEnd: () -> Unit,
        private val animator: BottomElementAnimator,
        private val view: ViewGroup
    ) : AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            Logger.log("Bottom animation started by " + offset + " and duration " + duration + ".")
        }

        /**
         * Clears the lock first, then sets the fade from the view's current height and this
         * animation's target offset.
         */
        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd.invoke()
            animator.fadeView(view, view.height, offset.toInt())
        }

        override fun onAnimationRepeat(animation: Animation) {
            // Currently, we don't want to do anything about this
        }
    }

    fun unlockAnimation() {
        animationLocked = false
    }

    /**
     * Each frame re-reads the margin written by the previous frame and moves it by
     * interpolatedTime of the remaining gap to -offset, landing exactly on -offset at time 1. For
     * example, margin 0, offset 100 and time 0.5 give -50.
     */
    class BottomMarginAnimation(private val offset: Float, private val view: ViewGroup) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            val currentMargin = ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0).toFloat()
            val newMargin = (currentMargin + (offset * -1 -
                    ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)) *
                    interpolatedTime).toInt()
            // Assigning layoutParams again, not just mutating them, makes the view request a new
            // layout with the new margin.
            view.layoutParams = (view.layoutParams as MarginLayoutParams).apply {
                bottomMargin = newMargin
            }
        }
    }
}
