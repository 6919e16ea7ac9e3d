/*
 * Carries a promotion's label, validity and title; the title maps to the capitalized "Title" key.
 */
package com.jalladex.persistence.data.promotion

import com.google.gson.annotations.SerializedName

data class PromotionDetail (
    val label: String? = null,
    val validity: String? = null,
    @SerializedName("Title")
    val title: String? = null
)
