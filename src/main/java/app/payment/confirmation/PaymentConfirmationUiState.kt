/*
 * Immutable UI state with a default for every field: state 0, isLottieAnimation false, the rest
 * null.
 */
package app.payment.confirmation

data class PaymentConfirmationUiState (

    val state: Int = 0,
    val image: Int? = null,
    val isLottieAnimation: Boolean? = false,
    val title: String? = null,
    val subTitle: String? = null,
    val date: String? = null,

)
