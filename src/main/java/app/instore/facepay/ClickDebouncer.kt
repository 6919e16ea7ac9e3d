/*
 * Runs an event only when 500 ms have passed since the last call; ignored calls also restart that
 * wait.
 */
package app.instore.facepay

internal class ClickDebouncer() : Debouncer {
    private var lastEventTime: Long = 0L

    private fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun debounce(event: () -> Unit) {
        if (currentTime() - lastEventTime >= 500) {
            event.invoke()
        }
        lastEventTime = currentTime()
    }
}
