/*
 * Gives callers a Debouncer through the companion while ClickDebouncer stays internal.
 */
package app.instore.facepay

public fun Debouncer.Companion.createDebouncer(): Debouncer {
    return ClickDebouncer()
}
