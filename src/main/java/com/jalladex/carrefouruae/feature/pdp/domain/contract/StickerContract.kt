/*
 * Parcelable sticker described by optional code, name and type strings.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract

import android.os.Parcelable

interface StickerContract : Parcelable {
    val code: String?
    val name: String?
    val type: String?
}
