/*
 * Completion callback that cancels the job with the error's message and does nothing when invoked
 * with null.
 */
package ktor.client.internal

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job

internal class CancelJobCallback(val job: Job) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e == null) return
        job.cancel(CancellationException(e.message))
    }
}
