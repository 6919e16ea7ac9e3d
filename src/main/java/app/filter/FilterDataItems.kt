package app.filter

/**
 * isChecked is a var so the selection can toggle in place while the label stays fixed.
 */
data class FilterDataItems(
    val filterDataItems: String,
    var isChecked: Boolean,
)
