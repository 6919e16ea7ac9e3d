package listeners

/** Told which payment option a row of the payment list picked. */
interface OnPaymentOptionClickListener {
    fun onPaymentOptionClick(paymentMethodName: String, submitButtonText: String, selectedCardId: String)
}
