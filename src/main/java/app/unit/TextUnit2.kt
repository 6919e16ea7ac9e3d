package app.unit

/**
 * The unit of a [TextUnit], kept in the high 32 bits of its packed value.
 */
@JvmInline
value class TextUnitType(internal val type: Long) {

    override fun toString(): String {
        // Any type other than these three constants, such as one built from an arbitrary Long,
        // prints as "Invalid".
        return when (this) {
            Unspecified -> "Unspecified"
            Sp -> "Sp"
            Em -> "Em"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * No unit; arithmetic on it fails.
         */
        val Unspecified = TextUnitType(0)

        /**
         * Scale independent pixels.
         */
        val Sp = TextUnitType(0x1_0000_0000)

        /**
         * Relative to the font size.
         */
        val Em = TextUnitType(0x2_0000_0000)
    }
}
