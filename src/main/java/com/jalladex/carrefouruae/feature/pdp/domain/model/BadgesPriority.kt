/*
 * Named integer priorities for the badge kinds on the product page, held as compile-time
 * constants.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

class BadgesPriority {
    companion object {
        const val PRE_ORDER = 0
        const val DISCOUNT_WITH_TIMER = 2
        const val PROMO_CODE = 3
        const val CASHBACK = 4
        const val BULK_SAVE = 8
        const val CLUB_POINTS = 6
    }
}
