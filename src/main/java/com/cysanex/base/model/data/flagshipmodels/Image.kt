/*
 * Describes one image entry whose href, kind, rel and type strings and its Properties are all
 * non-null.
 */
package com.cysanex.base.model.data.flagshipmodels

data class Image(
    val href: String,
    val kind: String,
    val properties: Properties,
    val rel: String,
    val type: String
)
