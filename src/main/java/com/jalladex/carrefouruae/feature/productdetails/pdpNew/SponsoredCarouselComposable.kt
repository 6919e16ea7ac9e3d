/*
 * Draws the product page's sponsored product carousel, followed by a Box that holds a sponsored
 * label. The carousel gets the product list and the MelsaRen instance, plus the fragment's screen
 * name and list name for analytics. The label is a PrinoNix model whose text is built from the
 * fragment's string resources.
 */
package com.jalladex.carrefouruae.feature.productdetails.pdpNew

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.melsaren.MelsaRen
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpEventUtil
import com.jalladex.carrefouruae.feature.product.list.view.custom.CarouselHorizontalProductListView
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.jalladex.persistence.data.product.model.PrinoNix
import com.jalladex.persistence.data.product.model.PrinoNixText
import com.cysanex.base.R
import app.impression.getFragmentString
import p2.b_2
import p2.i_2
import prinonix.PrinoNixView

@Composable
fun SponsoredCarouselComposable(
    productList: ArrayList<SingleSourceContract>,
    melsaRen: MelsaRen,
    fragment: ProductDetailFragment
) {
    // The screen type comes from a new PdpEventUtil created on each composition. The other
    // analytics values come from the fragment.
    CarouselHorizontalProductListView.renderCarousel(
        productList,
        melsaRen,
        fragment.getAnalyticsScreenName(),
        PdpEventUtil().screenType,
        fragment.analyticListName,
        viewType = 17
    )
    Box(
        modifier = i_2.a(
            Modifier,
            1f
        ), contentAlignment = b_2.a.o()
    ) {
        // The label text is R.string.sponsored read through the fragment, and its type is
        // "Sponsored". The three flags are passed as given.
        PrinoNixView.PrinoNix(
            PrinoNix(
                "",
                "AREA-B",
                PrinoNixText(fragment.getFragmentString(R.string.sponsored), ""),
                type = "Sponsored"
            ), true, false, true
        )

    }
}
