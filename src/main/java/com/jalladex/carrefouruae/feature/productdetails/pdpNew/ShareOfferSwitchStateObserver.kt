/*
 * Hands each share-coupon result to the view model's switchState along with three callbacks, the
 * first of which does nothing.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData
import com.cysanex.base.model.data.DataWrapper
import com.teldatec.identity.domain.loyaltycard.coupon.ActivateOrDeactivateShareCouponResponse

/**
 * Applies the activate / deactivate result to the bound [ShareOfferDetailData]:
 * clears the running flag and updates the switch state.
 */
internal class ShareOfferSwitchStateObserver(
    private val fragment: ProductDetailFragment,
    private val data: ShareOfferDetailData
) : (DataWrapper<ActivateOrDeactivateShareCouponResponse>) -> Unit {

    override fun invoke(dataWrapper: DataWrapper<ActivateOrDeactivateShareCouponResponse>) {
        fragment.getProductDetailViewModel().switchState(
            dataWrapper,
            { _ -> },
            { _ ->
                data.isProcessRunning.value = false
                // This leaves the switch value as it is, so only the running flag changes.
                data.isActivated.value = data.isActivated.value
            },
            {
                // Along with clearing the running flag, this callback flips the switch: true
                // becomes false, and false or null becomes true.
                data.isProcessRunning.value = false
                val currentStatus = data.isActivated.value == true
                data.isActivated.value = !currentStatus
            }
        )
    }
}
