/*
 * Carries the same flag as SubstituteProductEntry, but identifies the item by productId and
 * offerId.
 */
package com.jalladex.carrefouruae.data.model.cartapigee.request

data class SubstituteProductEntryCartService(
        var productId: String,
        var offerId: String,
        var isSubstitute: Boolean
)
