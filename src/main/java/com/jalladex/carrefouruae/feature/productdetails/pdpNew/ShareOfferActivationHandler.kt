package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData
import com.teldatec.identity.domain.loyaltycard.coupon.ShareCouponActivateDeactivationRequest

/**
 * Sends the activate / deactivate request for the toggled share offer through the view model.
 */
internal class ShareOfferActivationHandler(
    private val fragment: ProductDetailFragment
) : (ShareOfferDetailData) -> Unit {

    override fun invoke(data: ShareOfferDetailData) {
        // A null activation state is sent as status false, and the coupon id is sent as a Long.
        val request = ShareCouponActivateDeactivationRequest(
            status = data.isActivated.value == true,
            couponId = data.id.toLong()
        )
        fragment.getProductDetailViewModel().activateShareCoupon(request)
    }
}
