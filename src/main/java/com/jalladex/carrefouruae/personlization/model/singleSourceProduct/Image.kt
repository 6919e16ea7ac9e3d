/*
 * Image link of a product, with format details in properties.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

data class Image(
    val href: String?,
    val kind: String?,
    val properties: Properties?,
    val rel: String?,
    val type: String?
)
