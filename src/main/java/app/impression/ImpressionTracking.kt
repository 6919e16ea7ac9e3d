/*
 * Reports RecyclerView item positions as items come into view, each function attaching its own
 * listener. trackEnteringViewport and trackScrollImpressions measure each visible item's vertical
 * share of the screen. The first works inside the system-bar insets with a 200 ms gap between
 * reports. The second uses the bare screen and batches reports through a delayed runnable on a
 * ScrollStateManager. trackVisibleItems measures width inside the list with a 10 percent cutoff.
 * These three prune their reported set to the visible first..last range, so an item that leaves
 * and returns is reported again. callWhenVisible fires once, when a horizontal list is about two
 * thirds above the screen bottom.
 */
package app.impression

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.toIntOrZero
import app.logging.Logger
import app.util.pool.DensityUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Returns the share of the item's height that lies in the band between the top and bottom
 * system-bar insets, using screen coordinates. Example: status bar 60, screen 2000 and bottom bar
 * 100 give a band of 60..1900. An item at top 1700 with height 400 ends at 2100, misses the first
 * two cases, hits the third with 1900 - 1700 = 200, and returns 0.5. A zero-height item divides 0
 * by 0 and yields NaN, which fails every >= threshold test.
 */
private fun computeVisibleFraction(recyclerView: RecyclerView, vh: RecyclerView.ViewHolder): Float {
    // Get the current screen's absolute top
    val loc = IntArray(2)
    vh.itemView.getLocationOnScreen(loc)

    // Only the vertical coordinate is used, so horizontal position never affects the fraction.
    val top = loc[1]
    val bottom = top + vh.itemView.height

    // Get the screen height and status bar height (if available)
    val screenHeight = recyclerView.context.resources.displayMetrics.heightPixels

    // When no insets are available, the fallback Insets.NONE supplies both band edges.
    val insets = ViewCompat.getRootWindowInsets(recyclerView)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
    val statusBarHeight = insets.top
    // Every case below treats the band bottom as screenHeight - bottomBarHeight. An item lying
    // wholly above or below the band falls to else and counts 0.
    val bottomBarHeight = insets.bottom

    // Calculate the visible height of the card
    val visibleHeight = when {
        // If the card's top and bottom both are within the visible screen, consider full height
        top >= statusBarHeight && bottom <= screenHeight - bottomBarHeight -> bottom - top

        // If the card's top is above the status bar but the bottom is within the screen, consider from statusBarHeight to bottom
        top + 1 <= statusBarHeight && statusBarHeight <= bottom -> bottom - statusBarHeight

        // If the card's bottom is below the bottom of the screen but the top is within the screen, consider from top to screen bottom
        top + 1 <= screenHeight - bottomBarHeight && (screenHeight - bottomBarHeight) <= bottom -> (screenHeight - bottomBarHeight) - top

        else -> 0
    }

    // Calculate the visible fraction relative to the item's total height
    return visibleHeight.toFloat() / vh.itemView.height
}

/**
 * Clips the view's parent-relative left and right edges to 0..recyclerView.width and returns the
 * visible part as a truncated whole percent. Example: width 1080 and a view from 900 to 1300
 * (width 400) give 1080 - 900 = 180, so 45. A view entirely to the right gives a negative width
 * and a negative percent, which is below any positive cutoff.
 */
private fun computeHorizontalVisiblePercent(view: View, recyclerView: RecyclerView): Int {
    val recyclerLeft = 0
    val recyclerRight = recyclerView.width

    val viewLeft = max(recyclerLeft, view.left)
    val viewRight = min(recyclerRight, view.right)

    val visibleWidth = viewRight - viewLeft
    val fullWidth = view.width

    // Float division keeps the fraction before truncation; integer division alone would turn 180 /
    // 400 into 0.
    return (visibleWidth.toFloat() / fullWidth * 100).toInt()
}

/**
 * Returns the layout manager's first visible position, passing through NO_POSITION (-1) when
 * nothing is laid out. It returns 0 for a null or other layout manager and for any thrown
 * exception. GridLayoutManager subclasses LinearLayoutManager, so grids already match the first
 * branch.
 */
fun RecyclerView.findFirstVisiblePosition(): Int {
    return try {
        when (val layoutManager = this.layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            else -> 0
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * Calls callback once, with the last completely visible position, when a horizontally scrolling
 * list has moved far enough up the screen. The check runs on ViewTreeObserver scroll-change
 * events, which fire for scrolls anywhere in the window's view tree, such as a vertical parent
 * carrying this list.
 */
fun RecyclerView.callWhenVisible(
    callback: (
        position: Int
    ) -> Unit
) {
    val view = this

    // A null layout manager makes this null rather than true, so lists without one get no
    // listener, just like vertical ones.
    if (view.layoutManager?.canScrollHorizontally() == true) {

        Logger.debug(
            "IMP-DEBUG:" + " Attaching global layout listener"
        )
        val screenHeight = view.resources?.displayMetrics?.heightPixels.toIntOrZero()
        val extraOffset =
            DensityUtils.dpToPx(200f, view.resources.displayMetrics)

        // Set after the callback fires, so the attach listener below never re-adds the scroll
        // listener.
        var done = false
        val scrollListener = object :
            ViewTreeObserver.OnScrollChangedListener {

            override fun onScrollChanged() {

                // Until the list is measured, its height is 0; such events return early and the
                // listener stays attached.
                if (view.measuredHeight <= 0) return

                val location = IntArray(2)
                view.getLocationOnScreen(location)

                // Check position from top
                val positionFromTop: Float =
                    location[1] - extraOffset + (view.measuredHeight - (view.measuredHeight / 3))

                // extraOffset appears on both sides and cancels out. The test therefore holds when
                // the list's top plus its height minus a third (integer division) is at most the
                // screen height. Example: screen 2000 and height 300 give 300 - 100 = 200, so a
                // top at 1800 passes and 1801 does not.
                if (positionFromTop <= screenHeight - extraOffset) {
                    Logger.debug(
                        "IMP-DEBUG:" + " ------------ \n  Location from top: ${location[1]} " +
                                " \n  Screen Height : $screenHeight" +
                                " \n  measuredHeight: ${view.measuredHeight}" +
                                " \n "
                    )
                    // The cast expects a LinearLayoutManager or subclass. With no items the
                    // listener returns but stays attached, so a later scroll after data arrives
                    // can still fire it.
                    if ((view.layoutManager as LinearLayoutManager)
                            .itemCount == 0
                    ) {
                        Logger.debug(
                            "IMP-DEBUG:" + " ----- " + "No Items added to the adapter yet"
                        )
                        return
                    } else {
                        // findLastCompletelyVisibleItemPosition gives NO_POSITION (-1) when no
                        // item is fully visible, and that value is passed on unchanged.
                        callback(
                            (view.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        )
                        done = true
                        // Removing the listener inside its own callback ends the one-shot.
                        view.viewTreeObserver.removeOnScrollChangedListener(this)
                        Logger.debug(
                            "IMP-DEBUG:" + " ------ " + "Detached the OnScrollChangedListener ------ "
                        )
                    }
                } else {
                    Logger.debug(
                        "IMP-DEBUG:" + " ------ " + "Not visible yet on screen ------ "
                    )
                }
            }
        }
        // An attach callback never fires for a view that is already attached, so in that case the
        // listener is added here directly.
        if (view.isAttachedToWindow) {
            view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
        // Detach removes the listener and each later attach adds it back until done, so it only
        // listens while the list is in a window.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!done) v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        })
    }
}

/**
 * Does nothing unless enabled is true, which is not the default. Otherwise, on each onScrolled, it
 * reports every position whose computeVisibleFraction share reaches threshold (default 0.3), once
 * per stay in the visible range and at most one report per 200 ms across all positions.
 */
fun RecyclerView.trackEnteringViewport(
    enabled: Boolean = false,
    threshold: Float = 0.3f,
    callback: (
        position: Int
    ) -> Unit
) {
    if (!enabled) return
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            // lastEmitTime and reported belong to this listener, so each call keeps its own
            // throttle and history. After each pass, reported is cut down to first..last, so an
            // item that scrolls out and back is reported again.
            private var lastEmitTime = 0L
            private val reported = mutableSetOf<Int>()
            private val debugTag = "onItemEnteringViewport-DEBUG:"
            override fun onScrolled(
                rv: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(rv, dx, dy)

                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val first = lm.findFirstVisibleItemPosition()
                // For an empty list both values are NO_POSITION (-1). The loop then visits -1
                // alone and skips it, and the cleanup empties reported.
                val last = lm.findLastVisibleItemPosition()

                for (pos in first..last) {
                    if (pos == RecyclerView.NO_POSITION) continue
                    // A position in range without a bound view holder is skipped for this pass.
                    val vh = rv.findViewHolderForAdapterPosition(pos) ?: continue

                    val visibleFraction = computeVisibleFraction(rv, vh)
                    Logger.debug(
                        debugTag + " Item $pos: ${visibleFraction} visible"
                    )

                    if (visibleFraction >= threshold) {
                        // A position held back by the throttle is not recorded, so it is
                        // retried on a later scroll.
                        val added = !reported.contains(pos)
                        if (added) {
                            val now = System.currentTimeMillis()
                            // One throttle serves all positions. If 3 and 4 both pass threshold in
                            // one pass, 3 is reported and 4 waits because now - lastEmitTime is 0.
                            // Position 4 goes out on a scroll at least 200 ms later, if it is
                            // still visible enough.
                            if (now - lastEmitTime >= 200) { // 200ms throttle
                                lastEmitTime = now
                                reported.add(pos)
                                callback(pos)
                            }
                        }
                    }
                }

                // Clean up
                reported.retainAll(first..last)
            }
        }
    )
}

/**
 * For horizontally laid out lists, reports each position whose view shows at least 10 percent of
 * its width inside the list, once per stay in the visible range. Nothing is recorded or reported
 * when onItemEnteringViewport is null.
 */
fun RecyclerView.trackVisibleItems(
    enabled: Boolean,
    onItemEnteringViewport: ((position: Int) -> Unit)?
) {
    if (!enabled) return
    // Initialize first 3 items
    val reportedPositions = mutableSetOf(0, 1, 2)

    addOnScrollListener(
        object: RecyclerView.OnScrollListener(){
            override fun onScrolled(
                rv: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(rv, dx, dy)
                // Zero-delta calls are skipped only while nothing is recorded. With entries
                // present they still run, which lets the pruning below drop positions no longer in
                // range.
                if (dx == 0 && dy == 0 && reportedPositions.isEmpty()) {
                    // Nothing changed
                    return
                }
                try {
                    val lm = rv.layoutManager as? LinearLayoutManager ?: return
                    val first = lm.findFirstVisibleItemPosition()
                    val last = lm.findLastVisibleItemPosition()
                    // NO_POSITION (-1) means nothing is laid out. Returning here also skips
                    // pruning, so recorded positions survive an empty pass.
                    if (first == RecyclerView.NO_POSITION) {
                        return
                    }
                    for (pos in first .. last) {
                        val v = lm.findViewByPosition(pos)
                        v?.let {
                            val widthVisibleShare =
                                computeHorizontalVisiblePercent(it, rv) >= 10
                            if (widthVisibleShare &&
                                enabled
                            ) {
                                synchronized(
                                    reportedPositions
                                ) {
                                    val added = !reportedPositions.contains(pos)
                                    if (added && onItemEnteringViewport != null) {
                                        // The callback runs before the add. If it throws, the
                                        // position stays unrecorded, the outer catch logs it,
                                        // pruning is skipped, and the position is tried again on
                                        // the next call.
                                        onItemEnteringViewport.invoke(pos)
                                        reportedPositions.add(pos)
                                    }
                                }
                            }
                        }

                    }
                    // Used as the removeAll predicate, it drops every recorded position outside
                    // first..last, inclusive at both ends.
                    val filter = OutOfRangeFilter(
                        first, last
                    )
                    reportedPositions.removeAll(
                        filter
                    )
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }
    )

}

/**
 * Does nothing unless enabled is true. While the user drags or the list settles, it queues
 * positions whose on-screen height share reaches threshold (default 0.3), measured against
 * 0..screen height with no insets. A single delayed runnable on scrollStateManager reports the
 * queue 100 ms after the latest newly queued position.
 */
fun RecyclerView.trackScrollImpressions(
    scrollStateManager: ScrollStateManager,
    enabled: Boolean = false,
    threshold: Float = 0.3f,
    callback: (position: Int) -> Unit
) {
    if (!enabled) return

    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {

            private val debugTag = "onItemEnteringViewport-DEBUG:"

            // visibleItems holds positions already queued during their current stay in first..last
            // and is pruned after each pass. pendingItems is not pruned, so a queued position is
            // still reported after it scrolls away.
            private val visibleItems = mutableSetOf<Int>()

            // Positions whose report waits for the pending runnable
            private val pendingItems = mutableSetOf<Int>()

            private var isScrolling = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only DRAGGING and SETTLING count. IDLE clears the flag, so onScrolled calls that
                // arrive while idle, such as after a layout, are ignored.
                isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (!isScrolling) return

                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val first = lm.findFirstVisibleItemPosition()
                val last = lm.findLastVisibleItemPosition()

                for (pos in first..last) {
                    val vh = rv.findViewHolderForAdapterPosition(pos) ?: continue

                    // Visible fraction measured against the whole screen, without system bar insets
                    val location = IntArray(2)
                    vh.itemView.getLocationOnScreen(location)
                    val top = location[1]
                    val bottom = top + vh.itemView.height
                    val screenHeight = rv.context.resources.displayMetrics.heightPixels
                    // Example: on a 2000 px screen, an item at top -100 with height 400 ends at
                    // 300, matches the second case, and gives 300 / 400 = 0.75.
                    val visibleHeight = when {
                        top >= 0 && bottom <= screenHeight -> bottom - top
                        top < 0 && bottom > 0 -> bottom
                        top + 1 <= screenHeight && screenHeight <= bottom -> screenHeight - top
                        else -> 0
                    }
                    val visibleFraction = visibleHeight.toFloat() / vh.itemView.height

                    Logger.debug(
                        "$debugTag" + " Item $pos: ${visibleFraction} visible"
                    )

                    if (visibleFraction >= threshold && !visibleItems.contains(pos)) {
                        if (enabled) {
                            visibleItems.add(pos)
                            pendingItems.add(pos)

                            // Remove previous delayed runnable if exists
                            scrollStateManager.pendingRunnable?.let {
                                // Only the newest pending runnable survives; it reports the
                                // positions of the cancelled ones too.
                                scrollStateManager.handler.removeCallbacks(it)
                            }

                            // Post new delayed runnable
                            scrollStateManager.pendingRunnable = Runnable {
                                // The runnable reports only if 100 ms have passed since the last
                                // report recorded on scrollStateManager. Otherwise it does
                                // nothing, and pendingItems waits for the next runnable, which is
                                // posted only when another position newly passes threshold.
                                if (System.currentTimeMillis() - scrollStateManager.lastTimeMillis >= 100) {
                                    scrollStateManager.lastTimeMillis = System.currentTimeMillis()
                                    // Queued positions are reported in the order they were added,
                                    // then the queue is emptied.
                                    pendingItems.forEach(callback)
                                    pendingItems.clear()
                                }
                            }
                            // pendingRunnable and lastTimeMillis live on scrollStateManager, so
                            // lists given the same manager share one pending slot and one 100 ms
                            // gap. A post from one list cancels the other's runnable.
                            scrollStateManager.handler.postDelayed(
                                scrollStateManager.pendingRunnable!!,
                                100
                            )


                        }
                    }
                }

                // Positions outside first..last are forgotten, so they can be queued again when
                // they return.
                visibleItems.retainAll(IntRange(first, last))
            }
        }
    )
}
