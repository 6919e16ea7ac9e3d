/*
 * Composes the share offer card, with open and toggle callbacks built from the fragment and data,
 * and ties a share-coupon result observer to the composition.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Observer
import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData
import shareoffer.PdpShareOfferDetailView

/**
 * Renders the share offer card and observes the activate / deactivate result.
 */
internal class ShareOfferDetailComposable(
    private val data: ShareOfferDetailData,
    private val fragment: ProductDetailFragment
) {

    @Composable
    operator fun invoke() {
        PdpShareOfferDetailView(
            isProcessRunning = data.isProcessRunning,
            isActivated = data.isActivated,
            onOpenActivityAction = ShareOfferOpenActivityAction(fragment, data),
            onToggleShareOffer = ShareOfferActivationHandler(fragment),
            data = data
        )
        // The effect is keyed on fragment and data, so a change to either disposes the old
        // observer and registers a new one bound to the new data.
        DisposableEffect(fragment, data) {
            val liveData = fragment.getProductDetailViewModel().getShareCouponLiveData()
            val observer = Observer(ShareOfferSwitchStateObserver(fragment, data))
            liveData.observe(
                fragment.viewLifecycleOwner,
                observer
            )
            // Removing the observer here keeps it from outliving the composition while the
            // fragment's view lifecycle is still active.
            onDispose { liveData.removeObserver(observer) }
        }
    }
}
