/*
 * Wraps a single mutable quantity, held as a Double.
 */
package com.jalladex.carrefouruae.api.model.sns

data class UpdateProductRequest(
    var quantity: Double
)
