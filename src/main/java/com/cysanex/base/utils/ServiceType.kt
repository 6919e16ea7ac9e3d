/*
 * Lists the service kinds, each with its string value; FACE_PAY uses "FACEPAY".
 */
package com.cysanex.base.utils

enum class ServiceType(val value: String) {
    SCAN_AND_GO("SCAN_AND_GO"),
    UMS("UMS"),
    MFTG("MFTG"),
    WAYFINDER("WAYFINDER"),
    FACE_PAY("FACEPAY"),
    PROMOTIONS("PROMOTIONS"),
}
