/*
 * Format, image type and URL details of a product image.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

data class Properties(
    val format: String?,
    val imageType: String?,
    val url: String?
)
