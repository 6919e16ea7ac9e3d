package app.ui.overscroll

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

import util.mutex.createMutex

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Provide a scoped execution context, mutex style to run mutation (or any block of code)with either default or custom [ScrollInputMode] priority
 * such that a higher-priority mutator interrupts lower priority one.
 */
internal class MutatorMutex {

    private val mutex = createMutex()

    private class MutatorRequest(val priority: ScrollInputMode, val job: Job) {
        fun hasPriorityOver(other: MutatorRequest): Boolean {
            // Equal priority counts as higher, so a new request always interrupts a running one of
            // the same mode.
            return priority.compareTo(other.priority) >= 0
        }

        fun cancelPrevious() {
            job.cancel(MutationInterruptedException())
        }
    }

    private val currentMutator = AtomicReference<MutatorRequest?>(null)

    /**
     * Same as [mutateWith] without a receiver, with a default priority of [ScrollInputMode.Default].
     */
    suspend fun <R> mutate(
        priority: ScrollInputMode = ScrollInputMode.Default,
        block: suspend () -> R
    ): R = coroutineScope {
        // coroutineScope always provides a Job; cancelling it ends only this scope's block.
        val mutatorJob = coroutineContext[Job]!!
        // create a new request
        val mutatorRequest = MutatorRequest(
            priority,
            mutatorJob
        )
        // try to interrupt the current mutator if possible
        replaceCurrentMutator(mutatorRequest)
        // Replacement comes before locking so the interrupted holder is cancelled and frees the
        // lock in its finally block instead of running to completion.
        mutex.lock()
        try {
            block()
        } finally {
            // Clears only if this request is still current, so a newer request that replaced it
            // stays registered.
            currentMutator.compareAndSet(mutatorRequest, null)
            mutex.unlock()
        }
    }

    /**
     * Same flow as mutate, but block runs with receiver and priority has no default.
     */
    suspend fun <T, R> mutateWith(
        receiver: T,
        priority: ScrollInputMode,
        block: suspend T.() -> R
    ): R = coroutineScope {
        val mutatorJob = coroutineContext[Job]!!
        // create a new request
        val mutatorRequest = MutatorRequest(
            priority,
            mutatorJob
        )
        // try to interrupt the current mutator if possible
        replaceCurrentMutator(mutatorRequest)
        mutex.lock()
        try {
            block(receiver)
        } finally {
            currentMutator.compareAndSet(mutatorRequest, null)
            mutex.unlock()
        }
    }

    private fun replaceCurrentMutator(mutatorRequest: MutatorRequest) {
        // Retries when another request changes currentMutator between the read and the
        // compareAndSet.
        while (true) {
            // we replace only for null or under
            val previous = currentMutator.get()
            if (previous == null || mutatorRequest.hasPriorityOver(previous)) {
                if (currentMutator.compareAndSet(previous, mutatorRequest)) {
                    // interrupt the one if we replaced it
                    previous?.cancelPrevious()
                    return
                }
            } else {
                // A lower-priority request fails at once rather than waiting for the lock.
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }
}
