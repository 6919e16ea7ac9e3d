package listeners

/** Told when the pay button's state should change; null only restyles it. */
interface PaymentButtonStatusListener {
    fun onButtonStatusChanged(enabled: Boolean?)
}
