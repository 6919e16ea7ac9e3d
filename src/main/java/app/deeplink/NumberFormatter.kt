package app.deeplink

/**
 * Reads numbers the price filter shows (for example "1,250.50" or in Arabic-Indic digits).
 */
object NumberFormatter {

    /** The number in the text, ignoring grouping commas; 0.0 when it holds none. */
    @JvmStatic
    fun parseNumber(text: String?): Double {
        val digits = text.orEmpty().map { c ->
            when (c) {
                in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                '\u066B' -> '.'
                else -> c
            }
        }.joinToString("").replace(",", "").replace("\u066C", "").trim()
        return digits.toDoubleOrNull() ?: 0.0
    }
}
