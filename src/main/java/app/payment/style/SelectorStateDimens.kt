package app.payment.style

/**
 * The literals of SelectorState and its two states: the classes' tags.
 */
object SelectorStateDimens {
    fun getStateSize(): String = "SelectorState"
    fun getDefaultStateSize(): String = "SelectedSelectorState"
    fun getActiveStateSize(): String = "UnselectedSelectorState"
}
