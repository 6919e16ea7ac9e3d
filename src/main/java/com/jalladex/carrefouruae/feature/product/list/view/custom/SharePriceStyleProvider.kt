/*
 * Picks a colour for share-price display. It returns sharePriceUser when the state is
 * SHARE_PRICE_USER and regular for every other state, so any newly added state would fall back to
 * regular.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import app.color.Color2
import com.cysanex.base.feature.sharePrice.SharePriceState

internal class SharePriceStyleProvider(val state: SharePriceState) : Function0<Color2> {

    override fun invoke(): Color2 {
        return if (state == SharePriceState.SHARE_PRICE_USER) {
            Color2.Companion.sharePriceUser()
        } else {
            Color2.Companion.regular()
        }
    }
}
