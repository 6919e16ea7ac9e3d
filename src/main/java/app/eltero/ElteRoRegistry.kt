/*
 * Runs one flow collection per consumer on a coroutine dispatcher backed by the given executor,
 * and cancels it on request. A shared lock guards the consumer-to-job map, so registration and
 * removal can come from any thread.
 */
package app.eltero

import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.util.pool.Consumer

class ElteRoRegistry {
    private val lock = ReentrantLock()
    private val consumerJobs = LinkedHashMap<Consumer<*>, Job>()

    fun <T> collectTo(executor: Executor, consumer: Consumer<T>, flow: Flow<T>) {
        lock.withLock {
            // A second call for the same consumer is ignored, even with a different flow, and the
            // entry stays after the flow completes until stopCollecting removes it.
            if (consumerJobs[consumer] == null) {
                val scope = CoroutineScope(executor.asCoroutineDispatcher())
                consumerJobs[consumer] = scope.launch {
                    flow.collect { consumer.accept(it) }
                }
            }
        }
    }

    fun stopCollecting(consumer: Consumer<*>) {
        lock.withLock {
            consumerJobs[consumer]?.cancel()
            consumerJobs.remove(consumer)
        }
    }
}
