/*
 * Declares a single no-argument onRetry callback for implementers to handle.
 */
package common.retry

interface RetryListener {
    fun onRetry()
}
