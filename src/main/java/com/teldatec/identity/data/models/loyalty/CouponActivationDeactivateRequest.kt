/*
 * Request whose vouchers list uses CouponActivateDeactivateData, the same entry type the response
 * returns.
 */
package com.teldatec.identity.data.models.loyalty

data class CouponActivationDeactivateRequest(val vouchers: List<CouponActivateDeactivateData>) {
}
