/*
 * Shows one anchored tooltip popup at a time and queues later requests until the current one is
 * dismissed. show either builds an AnchoredPopup and records the resulting PopupWindow in
 * popupRef, or, when popupRef is already set, stores the request with weak references to its
 * views. Dismissal clears popupRef and, on the main thread, processQueue replays queued requests
 * through show until one is displayed. popupRef and the queue are shared state, and show guards
 * them with lock.
 */
package app.ui.popup

import android.view.View
import android.widget.PopupWindow
import com.cysanex.base.utils.runOnMainThread
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import app.logging.Logger2

object TooltipWindowManager {

    /**
     * Null means no tooltip is showing. The weak reference lets the popup be collected even though
     * this object lives for the whole process.
     */
    private var popupRef: WeakReference<PopupWindow?>? = null
    private val pendingRequests: Queue<TooltipWindowRequest> = LinkedList()
    private val lock = Any()

    /**
     * Holds a deferred show call. The views are held weakly so a queued request does not keep them
     * alive, and sizes stay in dp until the request is replayed.
     */
    data class TooltipWindowRequest(
        val targetView: WeakReference<View>,
        val contentView: WeakReference<View>,
        val contentLayoutWidthInDp: Int,
        val contentLayoutHeightInDp: Int,
        val anchorColor: Int?,
        val forcedDirection: Int?,
        val arrowWidth: Int?,
        val arrowHeight: Int?,
        val arrowResource: Int?
    )

    private fun enqueue(request: TooltipWindowRequest) {
        pendingRequests.add(request)
    }

    /**
     * Shows the first queued request whose views are still available,
     * dropping requests whose views are gone or detached.
     */
    private fun processQueue() {
        // Example: with queue [A with a detached target, B valid, C], A is dropped, B is shown and
        // removed, and C waits for the next dismissal.
        while (pendingRequests.isNotEmpty()) {
            val request = pendingRequests.peek()
            val shown = request?.let {
                val target = it.targetView.get()
                val content = it.contentView.get()
                if (target != null && target.isAttachedToWindow && content != null) {
                    show(
                        target,
                        content,
                        it.contentLayoutWidthInDp,
                        it.contentLayoutHeightInDp,
                        it.anchorColor,
                        it.arrowResource,
                        it.arrowWidth,
                        it.arrowHeight,
                        it.forcedDirection
                    )
                    true
                } else false
            } ?: false
            // The head is removed whether or not it was shown. onPopupDismissed has already
            // cleared popupRef, so show builds a new popup instead of queuing the request again.
            pendingRequests.poll()
            if (shown) break
        }
    }

    /**
     * popupRef is cleared first so that the next show call builds a popup rather than queuing.
     */
    private fun onPopupDismissed() {
        popupRef = null
        runOnMainThread {
            processQueue()
        }
    }

    fun dismiss() {
        popupRef?.get()?.dismiss()
    }

    /**
     * Shows a tooltip anchored to targetView with contentView, or queues the request
     * while another tooltip is showing.
     * Any exception is swallowed and logged, not propagated.
     */
    fun show(
        targetView: View,
        contentView: View,
        contentWidthDp: Int,
        contentHeightDp: Int,
        anchorColor: Int? = null,
        arrowResource: Int? = null,
        arrowWidth: Int? = null,
        arrowHeight: Int? = null,
        forcedDirection: Int? = null,
    ) {
        synchronized(lock) {
            try {
                if (popupRef == null) {
                    // dp values are converted to pixels with the screen density. For example, 100
                    // dp at density 2.75 gives 275 px, and 33 dp gives 90 because toInt truncates
                    // 90.75.
                    val density = targetView.context.resources.displayMetrics.density
                    val widthPx = (contentWidthDp * density).toInt()
                    val heightPx = (contentHeightDp * density).toInt()
                    val anchoredPopup = AnchoredPopup(
                        targetView = targetView,
                        contentView = contentView,
                        arrowSpacing = widthPx,
                        verticalOffset = heightPx,
                        arrowTint = anchorColor,
                        arrowDrawableRes = arrowResource,
                        arrowWidth = arrowWidth,
                        arrowHeight = arrowHeight,
                        forcedArrowPosition = forcedDirection
                    )
                    runOnMainThread {
                        val popupWindow = anchoredPopup.showOrUpdatePopup(
                            forcedDirection
                        )
                        popupRef = WeakReference(popupWindow)
                    }
                    anchoredPopup.addDismissListener {
                        onPopupDismissed()
                    }
                } else {
                    enqueue(
                        TooltipWindowRequest(
                            WeakReference(targetView),
                            WeakReference(contentView),
                            contentWidthDp,
                            contentHeightDp,
                            anchorColor,
                            forcedDirection,
                            arrowWidth,
                            arrowHeight,
                            arrowResource
                        )
                    )
                }
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }
    }

}
