/*
 * Converts font sizes between sp and dp through a piecewise-linear table of paired sample points.
 * Both directions share one companion interpolate routine with the two arrays swapped. It works on
 * the absolute value and reapplies the sign, interpolating between neighbouring samples, or from
 * the origin below the first sample, or scaling by the last sample's ratio past the end. Equality,
 * hashing and toString use the array contents.
 */
package fontscale

import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : ScaleConverter {
    init {
        // An empty array would make first() and last() throw. interpolate uses binarySearch on
        // both arrays, so each must be sorted ascending.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun dpToSp(dp: Float): Float = interpolate(dp, toDpValues, fromSpValues)
    override fun spToDp(sp: Float): Float = interpolate(sp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean  {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter" +
                "{fromSpValues=${fromSpValues.contentToString()}" +
                ", toDpValues=${toDpValues.contentToString()}" +
                "}"
    }

    companion object {
        private fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray) : Float {
            val x = abs(value)
            val sign = sign(value)
            val result = when (val index = fromValues.binarySearch(x)) {
                in fromValues.indices -> toValues[index]
                else -> {
                    // Returns -(insertion point + 1) if not found
                    val resultIndex = -(index + 1) - 1
                    // binarySearch returns -(insertion point + 1), so resultIndex is the last
                    // sample below x, or -1 below the first sample. With fromValues [8,10,12] and
                    // x=9, the search returns -2 and resultIndex is 0, which interpolates between
                    // 8 and 10. With x=14, the search returns -4 and resultIndex is 2, which takes
                    // this branch.
                    if (resultIndex >= fromValues.size - 1) {
                        val xRef = fromValues.last()
                        val yRef = toValues.last()
                        // A zero last sample would divide by zero in the ratio below.
                        if(xRef == 0f) {
                            return 0f
                        } else {
                            // Multiplies the signed value rather than x, so the sign is already
                            // kept here.
                            return value * (yRef / xRef)
                        }
                    } else {
                        // Below the first sample, the point (0,0) acts as the lower neighbour.
                        val (xMin, xMax, yMin, yMax) = if (resultIndex == -1) {
                            listOf(0f, fromValues.first(), 0f, toValues.first())
                        } else {
                            listOf(fromValues[resultIndex], fromValues[resultIndex+1], toValues[resultIndex], toValues[resultIndex+1])
                        }
                        return sign * Interpolator2.mapRange(yMin, yMax, xMin, xMax, x)
                    }
                }
            }
            return sign * result
        }
    }
}
