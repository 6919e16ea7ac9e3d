/*
 * Gson-mapped trade-in settings: an optional list of supported categories, plus English and Arabic
 * texts for the label, popup title and popup description.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

/**
 * Only categories has a default and may be null; the six text fields are non-null types.
 */
data class TradeInCategories(
    @SerializedName("supported_categories") val categories: List<String>? = null,
    @SerializedName("label_en")
        val labelEn: String,
    @SerializedName("label_ar")
        val labelAr: String,
    @SerializedName("popup_title_en")
        val popupTitleEn: String,
    @SerializedName("popup_title_ar")
        val popupTitleAr: String,
    @SerializedName("popup_desc_en")
        val popupDescriptionEn: String,
    @SerializedName("popup_desc_ar")
        val popupDescriptionAr: String
)
