/*
 * Bundles the shared gift card number and button state with the callbacks the validation screen
 * invokes.
 */
package giftcard

import androidx.compose.runtime.MutableState

class ValidateGiftCardParams(
    val giftCardNumber: MutableState<String>,
    val buttonState: MutableState<Boolean>,
    val validateGiftCardButtonClick: (String) -> Unit,
    val openBarcodeScanner: () -> Unit
)
