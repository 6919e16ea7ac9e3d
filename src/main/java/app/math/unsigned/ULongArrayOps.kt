package app.math.unsigned

/**
 * Interface defining operations on unsigned numbers stored as long arrays.
 * Provides arithmetic, bitwise, comparison, and conversion operations on unsigned long arrays.
 */
interface ULongArrayOps {
    /**
     * Empty array constant.
     */
    fun empty(): LongArray

    /**
     * Array with the largest possible unsigned value.
     */
    fun allOnes(): LongArray

    /**
     * Array with the smallest possible unsigned value.
     */
    fun minValue(): LongArray

    /**
     * Array with value 1.
     */
    fun ones(): LongArray

    /**
     * Converts primitive integer types to arrays.
     * @param value The value to convert.
     * @return A new array containing the converted value.
     */
    fun fromByte(value: Byte): LongArray
    /**
     * The U-prefixed variants take the same signed primitive as their signed counterparts, so a
     * caller converts first, e.g. 200u.toUByte().toByte() passes -56.
     */
    fun fromUByte(value: Byte): LongArray
    fun fromShort(value: Short): LongArray
    fun fromUShort(value: Short): LongArray
    fun fromInt(value: Int): LongArray
    fun fromUInt(value: Int): LongArray
    fun fromLong(value: Long): LongArray
    /**
     * ULong.MAX_VALUE.toLong() is -1L, so the full 64-bit unsigned range reaches this function as
     * negative Long values.
     */
    fun fromULong(value: Long): LongArray

    /**
     * Gets the size of the array.
     * @param array The source LongArray.
     * @return The size of the array.
     */
    fun sizeOf(array: LongArray): Int

    /**
     * Compares two unsigned long arrays.
     * @param other The other array to compare with.
     * @return Negative if this < other, 0 if equal, positive if this > other.
     */
    infix fun LongArray.compareUnsigned(other: LongArray): Int

    /**
     * Shifts the array left by the specified number of bits.
     * @param shift The number of bits to shift.
     * @return A new LongArray representing the shifted value.
     */
    infix fun LongArray.shiftLeft(shift: Long): LongArray

    /**
     * Subtracts the specified array from this array.
     * @param other The LongArray to subtract.
     * @return A new LongArray representing the result.
     */
    infix fun LongArray.subtract(other: LongArray): LongArray

    /**
     * Divides the array by another array and returns the quotient and remainder.
     * @param divisor The LongArray by which this is divided.
     * @return A new Pair containing the quotient and remainder.
     */
    infix fun LongArray.divideAndRemainder(divisor: LongArray): Pair<ULongArray, ULongArray>

    /**
     * Performs bitwise AND operation with another array.
     * @param other The other LongArray.
     * @return A new LongArray representing the result.
     */
    infix fun LongArray.bitwiseAnd(other: LongArray): LongArray

    /**
     * Performs bitwise OR operation with another array.
     * @param other The other LongArray.
     * @return A new LongArray representing the result.
     */
    infix fun LongArray.bitwiseOr(other: LongArray): LongArray

    /**
     * Performs bitwise XOR operation with another array.
     * @param other The other LongArray.
     * @return A new LongArray representing the result.
     */
    infix fun LongArray.bitwiseXor(other: LongArray): LongArray

    /**
     * Converts the array to a string in the specified radix.
     * @param radix The base in which to represent the number.
     * @return A string representation in the specified base.
     */
    fun LongArray.toRadixString(radix: Int): String

    /**
     * Parses a string as an unsigned long array with the specified base.
     * @param radix The base of the string representation.
     * @return A parsed unsigned long LongArray.
     */
    fun parseUnsigned(value: String, radix: Int): LongArray
}
