/*
 * Holds a single mutable voucher identifier string.
 */
package com.jalladex.carrefouruae.api.model.promocode

class PromoCodeBody(
    var voucherId: String
)
