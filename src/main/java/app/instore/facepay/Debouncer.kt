package app.instore.facepay

/**
 * Runs click events, ignoring those that come too soon after the previous one.
 */
public interface Debouncer {
    public fun debounce(event: () -> Unit)

    /**
     * This empty companion lets callers write Debouncer.createDebouncer().
     */
    public companion object
}
