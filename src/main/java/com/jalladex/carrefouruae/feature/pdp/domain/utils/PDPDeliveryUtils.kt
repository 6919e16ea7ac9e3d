/*
 * Picks one delivery promise from a `DosDetail` for fast and for standard delivery. Each function
 * tries a preferred type, then a fallback type, matches case-insensitively, and returns the first
 * match or null.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosInfo

fun getExpressDeliveryTimeFromDos(dosDetail: DosDetail) : DosInfo? {
    // A null `deliveryPromises` list leaves `promise` null, which `isNullOrEmpty` treats the same
    // as no match.
    var promise = dosDetail.deliveryPromises?.filter { !it.type.isNullOrEmpty() && it.type.equals("QCOMM", true) }
    if(promise.isNullOrEmpty()){
        promise = dosDetail.deliveryPromises?.filter { !it.type.isNullOrEmpty() && it.type.equals("EXPRESS", true) }
    }
    return if(promise.isNullOrEmpty()){
        null
    } else {
        promise[0]
    }
}

fun getStandardDeliveryTimeFromDos(dosDetail: DosDetail) : DosInfo? {
    var promise = dosDetail.deliveryPromises?.filter { !it.type.isNullOrEmpty() && it.type.equals("SLOTTED", true) }
    if(promise.isNullOrEmpty()){
        promise = dosDetail.deliveryPromises?.filter { !it.type.isNullOrEmpty() && it.type.equals("DEFAULT", true) }
    }
    return if(promise.isNullOrEmpty()){
        null
    } else {
        promise[0]
    }
}
