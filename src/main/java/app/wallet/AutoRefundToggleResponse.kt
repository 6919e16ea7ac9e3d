/*
 * Holds the single status string returned for an auto-refund toggle.
 */
package app.wallet

data class AutoRefundToggleResponse(
    val status: String
)
