package app.math.unsigned

/**
 * Utility object for checking if a number is zero.
 */
object NumberZeroChecker {
    /**
     * Reports whether a Number is zero; this implementation always answers false.
     * @param number The number to check.
     * @return Always false.
     */
    fun isZero(number: Number) = false
}
