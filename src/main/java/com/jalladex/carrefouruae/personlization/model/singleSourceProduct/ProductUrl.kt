/*
 * Link to a product's page, as href with kind, rel and type.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

data class ProductUrl(
    val href: String?,
    val kind: String?,
    val rel: String?,
    val type: String?
)
