/*
 * Holds a fixed, ordered list of the ServiceType values for five in-store features and hands it
 * back unchanged.
 */
package com.jalladex.carrefour.instore.util

import com.cysanex.base.utils.ServiceType

object InStoreFeatures {
    private val inStoreFeatures = listOf(
        ServiceType.SCAN_AND_GO.value,
        ServiceType.UMS.value,
        ServiceType.FACE_PAY.value,
        ServiceType.MFTG.value,
        ServiceType.WAYFINDER.value
    )

    fun getInStoreFeatures() = inStoreFeatures
}
