/*
 * Orders countries by calling code as a number, so 7 sorts before 44.
 */
package com.cysanex.base.feature.address.viewmodel

import app.country2.GuestCountry

class CallingCodeComparator : Comparator<GuestCountry> {
    override fun compare(o1: GuestCountry, o2: GuestCountry): Int {
        return compareValues(o1.callingCode.toInt(), o2.callingCode.toInt())
    }
}
