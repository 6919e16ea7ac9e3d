/*
 * Groups three non-null display strings: title, description and placeholder.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

data class Search(
    val description: String,
    val placeholder: String,
    val title: String
)
