/*
 * PromoBadgesUiData holds what a promo badge view shows, with its text in an ObservableField so
 * bound views can follow changes. Comparison uses priority alone, so sorting places lower priority
 * numbers first.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.promobadges

import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.databinding.ObservableField

class PromoBadgesUiData(
    var text: ObservableField<Spanned>,
    val textColor: Int,
    val backgroundColor: Drawable?,
    val offerEndDate: Long = 0L,
    val offerValidTime: Long = 0L,
    val prinoNixStickerType: PrinoNixStickerType = PrinoNixStickerType.GENERAL,
    val imageDrawable: Drawable? = null,
    val priority: Int
) : Comparable<PromoBadgesUiData> {
    override fun compareTo(other: PromoBadgesUiData): Int {
        return priority.compareTo(other.priority)
    }
}
