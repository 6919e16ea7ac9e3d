/*
 * Holds a paymentWallet and an sid, both mutable strings.
 */
package payment3

data class MpesaRequestData(
    var paymentWallet: String,

    var sid: String
)
