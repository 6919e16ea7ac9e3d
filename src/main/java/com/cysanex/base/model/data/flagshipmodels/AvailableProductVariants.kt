/*
 * Holds nullable qualifier and name strings, plus nullable lists of value strings and hexCode
 * strings.
 */
package com.cysanex.base.model.data.flagshipmodels

data class AvailableProductVariants(
    val qualifier: String?,
    val name: String?,
    val value: List<String>?,
    val hexCode: List<String>?
)
