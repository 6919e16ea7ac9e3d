/*
 * Fills a ComposeView with a tinted column that shows a Criteo banner above a product carousel.
 * The banner passes viewed ads and clicked slots to the optional Criteo callbacks. The carousel
 * gets the products, the cart callback, the screen and list names, and a start padding.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import app.ads.compose.CriteoBanner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.melsaren.MelsaRen
import app.ui.callbacks.CriteoCallbacks
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.criteo.Criteo
import com.jalladex.persistence.data.product.contract.SingleSourceContract

fun ComposeView.setFlagShipData(
    productList: List<SingleSourceContract>,
    bannerData: Criteo,
    addRemoveProductInCartCallback: MelsaRen,
    criteoCallbacks: CriteoCallbacks?,
    analyticsScreenName: String,
    pageName: String? = "",
    listName: String,
    sourceName: String? = "",
    itemCount: Int? = null,
    space: Dp = 16.dp
) {
    // setContent replaces whatever this view showed before, so calling this again redraws it with
    // the new data.
    setContent {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.colorF7F8F9))
        ) {
            // Falls back to "criteo_ad_view" when placementId is null. A view is reported only for
            // a non-null ad, and a click only when both the slot name and the ad are present.
            CriteoBanner(
                bannerData.placementId ?: "criteo_ad_view",
                110.dp, null, false,
                bannerData, 0.dp, onItemViewed = { ad ->
                    ad?.let { criteoCallbacks?.onCriteoLoaded(it) }
                }, onItemClick = { dc, cw, i, sName, bk, ad ->
                    if (sName != null && ad != null) criteoCallbacks?.onCriteoSlotLoaded(sName, ad)
                }
            )
            // The space argument, 16.dp unless the caller sets it, becomes the carousel's start
            // padding.
            RenderCarousel(
                productList,
                addRemoveProductInCartCallback,
                analyticsScreenName,
                listName = listName,
                paddingStart = space,
            )
        }
    }

}
