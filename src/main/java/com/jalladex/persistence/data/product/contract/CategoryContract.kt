/*
 * Parcelable read-only category data: code, names, URL and integer level.
 */
package com.jalladex.persistence.data.product.contract

import android.os.Parcelable

interface CategoryContract : Parcelable {
    val code: String?
    val name: String?
    val nameAr: String?
    val url: String?
    val level: Int
}
