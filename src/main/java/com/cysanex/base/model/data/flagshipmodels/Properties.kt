/*
 * Groups format, imageType and url as three required, non-null strings.
 */
package com.cysanex.base.model.data.flagshipmodels

data class Properties(
    val format: String,
    val imageType: String,
    val url: String
)
