package app.unit

import androidx.compose.ui.util.lerp

/**
 * A [TextUnit] of the given [type] holding [value].
 */
fun TextUnit(value: Float, type: TextUnitType): TextUnit = packFloat(type.type, value)

@PublishedApi
internal fun TextUnit.checkArithmetic() {
    // Unspecified values (rawType 0) carry no unit, so any arithmetic on them throws
    // IllegalArgumentException.
    require(!isUnspecified) { "Cannot perform operation for Unspecified type." }
}

@PublishedApi
internal fun checkSameUnit(a: TextUnit, b: TextUnit) {
    // This runs before the type comparison, so two Unspecified values fail here instead of passing
    // as "same unit".
    require(!a.isUnspecified && !b.isUnspecified) {
        "Cannot perform operation for Unspecified type."
    }
    // Mixing Sp with Em throws rather than converting.
    require(a.type == b.type) {
        "Cannot perform operation for ${a.type} and ${b.type}"
    }
}

/**
 * An Em [TextUnit] from [Int].
 */
val Int.em: TextUnit get() = packFloat(0x2_0000_0000L, toFloat())

/**
 * An Sp [TextUnit] from [Double].
 */
val Double.sp: TextUnit get() = packFloat(0x1_0000_0000L, toFloat())

/**
 * An Sp [TextUnit] from [Float].
 */
val Float.sp: TextUnit get() = packFloat(0x1_0000_0000L, this)

/**
 * An Sp [TextUnit] from [Int].
 */
val Int.sp: TextUnit get() = packFloat(0x1_0000_0000L, toFloat())

/**
 * Returns true if this [TextUnit] has no unit type.
 */
val TextUnit.isUnspecified: Boolean get() = rawType == 0L

/**
 * Produces a linear interpolation between two [TextUnits][TextUnit] of the same unit.
 */
fun lerp(start: TextUnit, stop: TextUnit, fraction: Float): TextUnit {
    checkSameUnit(start, stop)

    // The result keeps start's unit. Fraction is not clamped: 10.sp to 20.sp at 0.25 gives
    // 12.5.sp, and at 1.5 gives 25.sp.
    return packFloat(start.rawType, lerp(start.value, stop.value, fraction))
}

// The unit type sits in the high 32 bits, the float bits in the low 32 bits.
@PublishedApi
internal fun packFloat(unitType: Long, value: Float): TextUnit =
    TextUnit(unitType or (value.toBits().toLong() and 0xFFFF_FFFFL))
