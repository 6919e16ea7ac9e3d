/*
 * Gson-mapped holder for a card discount value and a more-menu banner image, both nullable.
 */
package com.cysanex.base.feature.featuretoggle

import com.google.gson.annotations.SerializedName

data class EssadCardData (
    @SerializedName("discount_value")
    val essadCardDiscount: String?,
    @SerializedName("more_menu_banner_image")
    val moreMenuBannerIamge: String?
) {
}
