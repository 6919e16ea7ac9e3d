/*
 * Response holding coupon entries in data; a plain class, so it gets no generated equals or copy.
 */
package com.teldatec.identity.data.models.loyalty

class CouponActivateDeactivateResponse(val data: List<CouponActivateDeactivateData>){

}
