package app.bindings

/**
 * One popular-section row: its texts, optional Activity class and icon resource.
 */
class PopularSectionOption(val title: String, val subtitle: String, val destination: Class<*>?, val iconRes : Int)
