/*
 * Holds paper and PDF links plus a page count defaulting to 0; the paper link maps to "ipaperUrl".
 */
package com.jalladex.persistence.data.promotion

import com.google.gson.annotations.SerializedName

data class PromotionURLDetails(
   @SerializedName("ipaperUrl")
    val iPaperUrl: String? = null,
    val totalPageCount: Int = 0,
    val pdfUrl: String? = null
)
