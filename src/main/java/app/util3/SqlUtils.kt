/*
 * Helpers for building comma-separated SQL bind-parameter placeholders.
 */
package app.util3

/**
 * Constants and utilities related to sql operations.
 *
 */
object SqlUtils {
    @JvmStatic
    fun createBuilder(): StringBuilder {
        return StringBuilder()
    }

    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, size: Int) {
        for (i in 0 until size) {
            builder.append("?")
            // Skips the trailing comma, so size 3 appends ?,?,? while a size of zero or below
            // appends nothing.
            if (i < size - 1) {
                builder.append(",")
            }
        }
    }

    @JvmField
    val EMPTY_STRINGS = arrayOf<String>()
}
