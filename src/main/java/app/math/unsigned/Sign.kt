package app.math.unsigned

/**
 * Enum representing the sign of a large integer.
 * @property POSITIVE Represents a positive sign.
 * @property NEGATIVE Represents a negative sign.
 * @property ZERO Represents zero value.
 */
enum class Sign {
    POSITIVE,
    NEGATIVE,
    ZERO;

    /**
     * Returns the opposite sign.
     */
    fun opposite(): Sign {
        // This `when` has no else branch, so adding a constant to Sign fails to compile until it
        // gets a branch here.
        return when (this) {
            POSITIVE -> NEGATIVE
            NEGATIVE -> POSITIVE
            // Zero has no direction, so negating it keeps ZERO.
            ZERO -> ZERO
        }
    }
}
