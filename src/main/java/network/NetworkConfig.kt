package network

/**
 * Network settings shared by the in-store requests; the landing page sets the store id from the
 * preferences before it opens a feature.
 */
object NetworkConfig {
    @JvmStatic
    var storeId: String? = null
}
