/*
 * Shows a Criteo banner 110 dp tall, sending view events and clicks to helpers bound to the
 * fragment.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ads.compose.CriteoBanner
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.criteo.toCriteo

@Composable
fun CriteoAdComposable(
    data: CriteoData,
    fragment: ProductDetailFragment
) {
    // The key is placementId plus a fixed suffix, so banners with different placement ids get
    // different keys.
    CriteoBanner(
        key = data.placementId + "criteo_ad_view",
        height = 110.dp,
        criteoAd = data.toCriteo(),
        onItemViewed = CriteoAdViewTrackingReference(fragment = fragment),
        onItemClick = CriteoItemClickHandler(fragment = fragment)
    )
}
