/*
 * Two empty read-only maps, so every lookup in either returns null.
 */
package f80

object FeatureMaps {
    val overrides: Map<String, String> = emptyMap()
    val defaults: Map<String, String> = emptyMap()
}
