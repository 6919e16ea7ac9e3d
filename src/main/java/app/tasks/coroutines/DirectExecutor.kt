/*
 * Runs each submitted Runnable immediately on the calling thread, without queueing.
 */
package app.tasks.coroutines

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) = r.run()
}
