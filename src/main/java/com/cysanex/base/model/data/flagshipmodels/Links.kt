/*
 * Groups product links in non-null fields: default image strings, Image entries, one ProductUrl
 * and a list of imported Tracking records.
 */
package com.cysanex.base.model.data.flagshipmodels

import com.jalladex.persistence.data.product.model.Tracking

data class Links(
    val defaultImages: List<String>,
    val images: List<Image>,
    val productUrl: ProductUrl,
    val tracking: List<Tracking>
)
