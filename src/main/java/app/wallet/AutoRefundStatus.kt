/*
 * Maps the auto-refund on and off states to their status strings.
 */
package app.wallet

sealed class AutoRefundStatus(val value:String){
    object Active:AutoRefundStatus("ACTIVE")
    object Inactive:AutoRefundStatus("INACTIVE")
}
