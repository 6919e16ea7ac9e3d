package app.filter

/**
 * checked is a var so the selection can toggle in place while the label stays fixed.
 */
data class FilterDataItems(
    val filterDataItems: String,
    var checked: Boolean,
)
