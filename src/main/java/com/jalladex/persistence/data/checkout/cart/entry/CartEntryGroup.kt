/*
 * Holds a mutable list of cart entries together with an optional campaign and bundle, both null by
 * default.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.jalladex.persistence.data.checkout.shipment.Bundle
import com.jalladex.persistence.data.checkout.shipment.Campaign

data class CartEntryGroup(
    val entries: MutableList<CartEntry>,
    val campaign: Campaign? = null,
    val bundle: Bundle? = null
)
