package impression

/**
 * Matching of request URLs against lists of API paths.
 */
object ImpressionHelper {
    /**
     * True when the URL holds any of the paths.
     */
    @JvmStatic
    fun containsPath(url: String, paths: List<String>): Boolean = paths.any { url.contains(it) }
}
