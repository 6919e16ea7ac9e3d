/*
 * Adds a shareState extension to every PriceContract, where only SharePriceContract instances
 * reach SharePriceHelper and the rest are NO_SHARE_PRODUCT.
 */
@file:JvmName("SharePriceHelperKt")

package com.cysanex.base.feature.sharePrice

import com.jalladex.persistence.data.product.contract.PriceContract
import com.jalladex.persistence.data.product.contract.SharePriceContract

fun PriceContract.shareState(): SharePriceState {
    if (this is SharePriceContract) {
        return SharePriceHelper.getShareState(this)
    }
    return SharePriceState.NO_SHARE_PRODUCT
}
