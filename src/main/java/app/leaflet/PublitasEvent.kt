package app.leaflet

/**
 * A state message of the leaflet page's script, as LeafletWebBridge parses it from JSON: its type and
 * action, and the product or page the action names.
 */
data class PublitasEvent(
    val type: String? = null,
    val action: String? = null,
    val productId: String? = null,
    val pageNumber: String? = null
)
