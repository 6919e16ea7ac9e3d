package ktor.client.internal

import java.util.concurrent.CancellationException

import or0.w1_2

internal class CancelJobCallback(val job: w1_2) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Normal completion (null) leaves the job running; only a failure cancels it.
        if (e == null) return
        // Only the message is carried over, not the throwable itself.
        job.j(CancellationException(e.message))
    }
}
