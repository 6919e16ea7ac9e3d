/*
 * Two possible end results of an order: confirmed or cancelled.
 */
package app.injection.members

public enum class NowOrderOutcome {
    ORDER_CONFIRMED,
    ORDER_CANCELLED
}
