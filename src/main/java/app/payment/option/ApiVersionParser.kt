package app.payment.option

/**
 * Utility object for parsing string representations of API versions into type-safe [ApiVersion] objects.
 *
 * This parser implements a total function that maps any input to a valid [ApiVersion]:
 * - Valid API versions (V1, V2, V3, upper or lower case) are mapped to their respective [ApiVersion] objects
 * - Null or invalid strings default to [ApiVersion.ApiVersionV1]
 *
 * Example usage:
 * ```
 * val version = ApiVersionParser.parseApiVersion("V2") // Returns ApiVersion.ApiVersionV2
 * val defaultVersion = ApiVersionParser.parseApiVersion(null) // Returns ApiVersion.ApiVersionV1
 * val defaultVersion2 = ApiVersionParser.parseApiVersion("invalid") // Returns ApiVersion.ApiVersionV1
 * ```
 */
object ApiVersionParser {
    /**
     * Parses a string representation of an API version into a type-safe [ApiVersion] object.
     *
     * @param version The string representation of the API version (e.g., "V1", "V2", "V3"), or null
     * @return The corresponding [ApiVersion] object. Returns [ApiVersion.ApiVersionV1] for null or invalid input.
     *
     * This is a total function - it always returns a valid [ApiVersion] regardless of input.
     */
    fun parseApiVersion(version: String?): ApiVersion {
        // Only these exact spellings match. " V2" or "V4" silently become V1, so use
        // isValidApiVersion to tell a real V1 from the fallback.
        return when (version) {
            "V1", "v1" -> ApiVersion.ApiVersionV1
            "V2", "v2" -> ApiVersion.ApiVersionV2
            "V3", "v3" -> ApiVersion.ApiVersionV3
            else -> ApiVersion.ApiVersionV1 // Default fallback
        }
    }

    /**
     * Checks if the given string is a valid API version representation.
     *
     * @param version The string to check
     * @return true if the string is a valid API version ("V1", "V2", "V3" or their lower-case forms), false otherwise
     */
    fun isValidApiVersion(version: String?): Boolean {
        // This list must stay identical to the cases in parseApiVersion, or validity and parsing
        // will disagree.
        return when (version) {
            "V1", "v1", "V2", "v2", "V3", "v3" -> true
            else -> false
        }
    }
}
