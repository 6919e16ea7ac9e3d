/*
 * Draws the ZallaFen banner list and a fixed-height spacer below it. Each position the list
 * reports is sent to the checkout analytics tracker as a promotion view event, tagged "cart", with
 * that banner's id and title.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.cart6.CheckoutAnalyticsTracker
import checkout.view.RenderZallaFenList
import com.teldatec.models.zallafen.ZallaFenResponseModel
import app.picker.toLongOrZero
import dimens.Dimens

internal class ZallaFenComposable(
    private val model: ZallaFenResponseModel,
    private val activity: CartActivity
) {
    @Composable
    operator fun invoke() {
        RenderZallaFenList(model) { position ->
            val banner = model.banners?.getOrNull(position)
            val bannerId = banner?.bannerId?.toLongOrZero()
            val id = bannerId.toString()
            val name = banner?.title
            CheckoutAnalyticsTracker.sendPromotionViewEvent(activity, position, id, name, "cart")
        }
        Spacer(Modifier.height(Dimens.bannerSpacing()))
    }
}
