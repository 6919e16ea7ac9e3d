package barcode

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs tasks on the given executor until shutdown(); after it, new tasks and tasks still queued
 * are dropped, so results of a stopped processor no longer reach the screen.
 */
class ShutdownableExecutor(private val executor: Executor) : Executor {
    private val shutdown = AtomicBoolean()

    override fun execute(command: Runnable) {
        if (shutdown.get()) return
        executor.execute {
            if (!shutdown.get()) command.run()
        }
    }

    fun shutdown() {
        shutdown.set(true)
    }
}
