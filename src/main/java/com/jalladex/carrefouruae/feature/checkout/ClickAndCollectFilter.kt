/*
 * Predicate that keeps only shipments that report themselves as click and collect.
 */
package com.jalladex.carrefouruae.feature.checkout

import com.jalladex.persistence.data.checkout.shipment.Shipment

internal object ClickAndCollectFilter : (Shipment) -> Boolean {
    override fun invoke(it: Shipment) = it.isClickAndCollect()
}
