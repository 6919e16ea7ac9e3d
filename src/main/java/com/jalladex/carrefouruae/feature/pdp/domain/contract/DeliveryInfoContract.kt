/*
 * Delivery timing for a product page: optional standard and express slots plus an express time
 * difference text.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract

import com.jalladex.carrefouruae.feature.pdp.domain.model.DeliverySlot
import com.jalladex.persistence.data.base.AcceptableResponse

interface DeliveryInfoContract:AcceptableResponse {
    val standardSlotInfo: DeliverySlot?
    val expressSlotInfo: DeliverySlot?
    val expressTimeDifference: String?
}
