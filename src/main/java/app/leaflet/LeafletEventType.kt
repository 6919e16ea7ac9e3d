/*
 * Enum in which each constant carries a type string equal to its own name.
 */
package app.leaflet

enum class LeafletEventType(val type: String) {
    LABEL_LEAFLET("LABEL_LEAFLET"),
    LEAFLET("LEAFLET"),
    CATEGORY_LEAFLET("CATEGORY_LEAFLET"),
    MONETIZATION_BANNER("MONETIZATION_BANNER")
}
