/*
 * A product's links: default images, images, page URL and tracking entries.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

import com.jalladex.persistence.data.product.model.Tracking

data class Links(
    val defaultImages: List<String>?,
    val images: List<Image>?,
    val productUrl: ProductUrl?,
    val tracking: List<Tracking>?
)
