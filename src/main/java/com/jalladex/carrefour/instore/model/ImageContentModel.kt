/*
 * Parcelable holder of colors, texts, an image resource id, an optional image string, a ratio
 * string and a Rect for image space; every field except descriptionColor can be reassigned.
 */
package com.jalladex.carrefour.instore.model

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageContentModel(
        var rootBgColor: Int,
        var title: String,
        var titleColor: Int,
        var description: String,
        val descriptionColor: Int,
        var imageResId: Int,
        var image: String? = "",
        var dimensionRatio: String,
        var imageSpaceRect: Rect = Rect()
) : Parcelable
