/*
 * Holds a response status block made of a message and an integer statusCode, mapped by field name.
 */
package com.jalladex.carrefouruae.data.model.product

data class Meta(
    val message: String,
    val statusCode: Int
)
