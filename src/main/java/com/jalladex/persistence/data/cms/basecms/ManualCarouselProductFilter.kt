/*
 * Gson-mapped filter values; isFbc is kept as a nullable string, not a Boolean.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class ManualCarouselProductFilter(
    @SerializedName("isFbc")
    val isFbc: String?,
    @SerializedName("sellerId")
    val sellerId: String?
)
