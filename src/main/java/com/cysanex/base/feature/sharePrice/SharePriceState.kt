/*
 * Lists the share-price outcomes, and @Keep stops code shrinking from removing the enum.
 */
package com.cysanex.base.feature.sharePrice

import androidx.annotation.Keep

@Keep
enum class SharePriceState {
    SHARE_PRICE_USER,
    SHARE_SAVE_USER,
    NO_SHARE_PRODUCT
}
