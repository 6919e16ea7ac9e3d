/*
 * Read-only holder of throttle start and end values, step count, duration and retry count.
 */
package app.sync.policy

class ThrottleConfig(
    val startValue: Double,

    val endValue: Double,

    val steps: Int,

    val durationMillis: Long,

    val retryCount: Int
)
