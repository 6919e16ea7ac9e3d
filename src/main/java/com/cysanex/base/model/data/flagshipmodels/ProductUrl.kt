/*
 * Describes one link through its href, kind, rel and type strings.
 */
package com.cysanex.base.model.data.flagshipmodels

data class ProductUrl(
    val href: String,
    val kind: String,
    val rel: String,
    val type: String
)
