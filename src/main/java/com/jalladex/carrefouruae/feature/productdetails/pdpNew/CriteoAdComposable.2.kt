package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import app.ads.compose.CriteoBanner
import androidx.compose.runtime.Composable
import app.ui.AppColors
import com.jalladex.persistence.data.criteo.CriteoData
import com.jalladex.persistence.data.criteo.toCriteo

internal class CriteoAdComposable(
    private val data: CriteoData,
    private val fragment: ProductDetailFragment
) {

    @Composable
    operator fun invoke() {
        val criteo = data.toCriteo()
        // The fixed suffix on the placement id gives each placement its own banner key. Clicks and
        // view tracking both report back to the fragment.
        CriteoBanner(
            data.placementId + "criteo_ad_view",
            AppColors.backgroundColor(),
            null,
            true,
            criteo,
            reference = CriteoAdViewTrackingReference(fragment = fragment),
            clicked = CriteoItemClickHandler(fragment = fragment)
        )
    }
}
