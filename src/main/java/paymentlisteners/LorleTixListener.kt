package paymentlisteners

/**
 * Marks the host of the wallet (LorleTix) screens.
 */
interface LorleTixListener
