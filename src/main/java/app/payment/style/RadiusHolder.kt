/*
 * Shares one mutable radius, initially g_2.c(i_2.h(4)); setMafRadius swaps in
 * g_2.c(mafRadius.value) and returns the holder for chaining.
 */
package app.payment.style

import app.button.MafRadius
import app.unit.i_2
import p1.f_2
import p1.g_2

object RadiusHolder {

    private var radius: f_2 = g_2.c(i_2.h(4))
    val RADIUS_KEY = AggregatorViewModel.radiusKey()

    fun setMafRadius(mafRadius: MafRadius): RadiusHolder {
        radius = g_2.c(mafRadius.value)
        return this
    }

    fun getRadius(): f_2 {
        return radius
    }
}
