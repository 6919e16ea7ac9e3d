@file:JvmName("SignMapper")

package app.math.unsigned

/**
 * Converts an integer value to a [LargeInteger].
 * @param value The integer value to convert.
 * @return A new [LargeInteger] holding the value.
 */
fun toSign(value: Int): LargeInteger = LargeInteger.fromInt(value)
