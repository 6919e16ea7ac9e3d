/*
 * Status block pairing a text message with a numeric status code.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

data class Meta(
    val message: String,
    val statusCode: Int
)
