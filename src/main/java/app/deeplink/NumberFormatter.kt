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

    /** The text with Arabic-Indic digits and decimal separator written as ASCII ("\u0661.\u0665" -> "1.5"). */
    @JvmStatic
    fun convertArabicCharactersToEnglish(text: String): String =
        text.map { c ->
            when (c) {
                in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                '\u066B' -> '.'
                else -> c
            }
        }.joinToString("")

    /** The value rounded half up to two decimals, as weights are shown (0.745 -> 0.75). */
    @JvmStatic
    fun round(value: Double): Double =
        java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
}
