/*
 * Opens the share offer view for the bound data through the host activity. When the fragment is
 * detached, or its host is any other activity, nothing happens.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity

internal class ShareOfferOpenActivityAction(
    private val fragment: ProductDetailFragment,
    private val data: ShareOfferDetailData
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (fragment.activity != null) {
            val activity = fragment.activity
            if (activity is ProductDetailActivity) {
                activity.showShareOfferView(data)
            }
        }
    }
}
