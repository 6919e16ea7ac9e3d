/*
 * Linear interpolation helpers: mapRange finds the value's fraction in the source range, clamps it
 * to 0..1 and applies lerp, so results stay inside the target range.
 */
package fontscale

import kotlin.math.max
import kotlin.math.min

// Interpolator
object Interpolator2 {
    fun mapRange(
        toMin: Float,
        toMax: Float,
        fromMin: Float,
        fromMax: Float,
        value: Float
    ) = lerp(
        toMin,
        toMax,
        max(
            0f,
            min(
                1f,
                inverseLerp(
                    fromMin,
                    fromMax,
                    value
                )
            )
        )
    )

    fun lerp(min: Float, max: Float, fraction: Float) = min + ((max - min) * fraction)

    fun inverseLerp(min: Float, max: Float, value: Float) = when {
        // A zero-width source range gives fraction 0, which avoids a division by zero and makes
        // mapRange return toMin.
        min == max -> 0f
        else -> (value - min) / (max - min)
    }
}
