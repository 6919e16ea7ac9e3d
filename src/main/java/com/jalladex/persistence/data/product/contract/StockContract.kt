/*
 * Parcelable stock data: numeric level, status text, product position and optional value.
 */
package com.jalladex.persistence.data.product.contract

import android.os.Parcelable

interface StockContract: Parcelable {
    val stockLevel: Int
    val stockLevelStatus: String?
    val productPos: String?
    val value: Int?
}
