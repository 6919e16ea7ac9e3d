/*
 * Lists the in-store screens as plain enum constants with no attached data.
 */
package com.jalladex.carrefour.instore.util

enum class ScreenType {
    SCNG_LIST,
    SCNG_DETAIL,
    CITY_LIST,
    CITY_DETAIL,
    MFTG_LIST,
    WAYFINDER
}
