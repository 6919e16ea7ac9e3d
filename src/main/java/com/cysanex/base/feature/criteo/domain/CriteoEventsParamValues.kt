/*
 * Holds the availability flag values ViewItem sends: "1" when in stock, "0" otherwise.
 */
package com.cysanex.base.feature.criteo.domain

object CriteoEventsParamValues {
    const val AVAILABLE_NOW = "1"
    const val NOT_AVALAIABLE = "0"
}
