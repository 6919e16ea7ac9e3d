/*
 * Returns 0.0 instead of Infinity or NaN when the divisor is exactly zero.
 */
package com.cysanex.base.utils

class SafeDivision {
    companion object {
        fun divideSafely(dividend: Double, divisor: Double): Double {
            if (divisor != 0.0) {
                return dividend / divisor
            } else {
                return 0.0
            }
        }
    }
}
