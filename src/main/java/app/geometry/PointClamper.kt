@file:JvmName("PointClamper")

package app.geometry

import u2.f_2
import u2.g_2
import u2.h_2

/**
 * Clamps a point to stay within the given bounds.
 *
 * @param point The packed offset to clamp
 * @param clamp The valid bounds
 * @return The clamped packed offset
 */
internal fun clampToBounds(point: Long, clamp: h_2): Long {
    // Each axis is clamped separately. A point past a corner moves onto that corner, for example
    // (-5, 500) in 0..100 becomes (0, 100).
    val x = if (f_2.o(point) < clamp.m()) {
        clamp.m()
    } else if (f_2.o(point) > clamp.n()) {
        clamp.n()
    } else {
        f_2.o(point)
    }
    val y = if (f_2.p(point) < clamp.p()) {
        clamp.p()
    } else if (f_2.p(point) > clamp.i()) {
        clamp.i()
    } else {
        f_2.p(point)
    }
    return g_2.a(x, y)
}
