package app.window.tracking

import android.app.Activity
import app.eltero.ElteRoRegistry
import app.util.pool.Consumer
import app.window.info.WindowInfoSource
import app.window.info.WindowLayoutInfo
import java.util.concurrent.Executor

/**
 * Wraps a [WindowInfoSource] and lets callers register consumers for [WindowLayoutInfo].
 */
class WindowLayoutTracker private constructor(
    private val tracker: WindowInfoSource,
    private val consumerAdapter: ElteRoRegistry
): WindowInfoSource by tracker {

    /**
     * Each tracker built this way gets its own ElteRoRegistry, so its listeners are not
     * shared with other trackers.
     */
    constructor(tracker: WindowInfoSource) : this(tracker, ElteRoRegistry())

    /**
     * Adds a listener interested in receiving updates to [WindowLayoutInfo].
     *
     * @param activity a valid [Activity].
     * @param executor The [Executor] to run [consumer] on.
     * @param consumer a consumer interested in [WindowLayoutInfo] updates.
     */
    fun addListener(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>
    ) {
        // Collects this activity's layout flow and delivers each WindowLayoutInfo to consumer on
        // executor. The consumer is the key for later removal.
        consumerAdapter.collectTo(executor, consumer, tracker.observeLayout(activity))
    }

    /**
     * Removes a listener no longer interested in receiving updates.
     *
     * @param consumer a previously added consumer that should be removed.
     */
    fun removeListener(consumer: Consumer<WindowLayoutInfo>) {
        // Removal is by consumer, so pass the same consumer instance that was given to
        // addListener.
        consumerAdapter.stopCollecting(consumer)
    }
}
