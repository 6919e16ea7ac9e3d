/*
 * Holds one promotion error as a code paired with its message.
 */
package checkout.view

data class AvailablePromotionError(
    val code: String,
    val error: String,
)
