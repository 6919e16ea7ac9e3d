/*
 * A toggle request whose status stays empty until setStatus maps a boolean to ACTIVE or INACTIVE.
 */
package app.wallet

data class AutoRefundToggleRequest(
    var autoRefundStatus: String = "",
    val countryISOCode: String
){
    fun setStatus(isActive:Boolean){
        autoRefundStatus = if (isActive) AutoRefundStatus.Active.value else AutoRefundStatus.Inactive.value
    }
}
