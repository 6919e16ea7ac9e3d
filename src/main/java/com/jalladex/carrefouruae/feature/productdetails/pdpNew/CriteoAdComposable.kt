package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import androidx.compose.runtime.Composable
import app.ads.compose.CriteoBanner
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.criteo.toCriteo
import app.unit.i_2

@Composable
fun CriteoAdComposable(
    data: CriteoData,
    fragment: ProductDetailFragment
) {
    // The id is the placement id with a fixed suffix. Impression tracking and CTA clicks are
    // routed back to the fragment.
    CriteoBanner(
        id = data.placementId + "criteo_ad_view",
        cornerRadius = i_2.h(110),
        modifier = null,
        shouldSendEvent = true,
        criteo = data.toCriteo(),
        shouldTrackImp = fragment::triggerViewTrackingEvent,
        onCriteoCtaClick = fragment::onItemClicked
    )
}
