/*
 * Checks how PriceV3 answers PriceContract. With a DiscountV3, the discount price becomes the
 * current value and the plain price the old one. The discount's type string decides whether its
 * amount counts as a percentage or as an absolute saving. Without a discount, the price is its own
 * value and has no old value.
 */
package com.jalladex.carrefouruae.data.model.productv3

import com.jalladex.persistence.data.product.contract.PriceContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PriceV3Test {

    @Test
    fun aDiscountTypeMakesTheDiscountPriceTheValueAndItsKindPicksPercentageOrAbsolute() {
        // Price 10.0, discount price 8.0, type "PERCENTAGE", amount 20.0.
        val percentage: PriceContract = PriceV3("AED", "8.00", 10.0, DiscountV3("2026-12-31", 8.0, "2026-01-01", "PERCENTAGE", 20.0))
        assertEquals(8.0, percentage.value, 0.0)
        assertEquals(10.0, percentage.oldValue, 0.0)
        assertTrue(percentage.hasOldValue)
        assertEquals(20.0, percentage.discountPercentage, 0.0)
        assertEquals(0.0, percentage.absoluteDiscount, 0.0)
        // The analytics figure is 10.0 − 8.0 = 2.0, the money saved, not the 20 percent.
        assertEquals(2.0, percentage.discountValueForAnalytics(), 0.0)

        // A "Direct" type makes the 3.0 an absolute discount and leaves the percentage at 0.
        val direct: PriceContract = PriceV3("AED", "7.00", 10.0, DiscountV3("2026-12-31", 7.0, "2026-01-01", "Direct", 3.0))
        assertEquals(3.0, direct.absoluteDiscount, 0.0)
        assertEquals(0.0, direct.discountPercentage, 0.0)

        val plain: PriceContract = PriceV3("AED", "10.00", 10.0, null)
        assertEquals(10.0, plain.value, 0.0)
        assertFalse(plain.hasOldValue)
    }
}
