/*
 * Converts a few time-zone abbreviations into IANA zone IDs, with GMT as the fallback.
 */
package app.country

object TimeZoneAbbreviations {

    private val timezoneByAbbreviation =
        mapOf(
            "GST" to "Asia/Dubai",
            "AST" to "Asia/Riyadh",
            "EET" to "Africa/Cairo",
            "PKT" to "Asia/Karachi",
            "EEST" to "Asia/Amman",
            "EAT" to "Africa/Nairobi",
        )

    fun getZoneId(abbreviation: String?): String {
        // The match is exact and case-sensitive. For example, "PKT" gives "Asia/Karachi", while
        // "pkt", null or "IST" give "GMT".
        return timezoneByAbbreviation[abbreviation] ?: "GMT"
    }
}
