/*
 * Holds the gift card redemption screen's inputs: error message, amount, shared PIN and button
 * state, and the redeem callback.
 */
package giftcard

import androidx.compose.runtime.MutableState

class GiftCardParams(
    val message: String?, val amount: Double,
    val giftCardPin: MutableState<String>,
    val buttonState: MutableState<Boolean>,
    val redeemButtonClick: (String) -> Unit
)
