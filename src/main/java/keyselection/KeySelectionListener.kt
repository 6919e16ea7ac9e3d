package keyselection

/** Hears that a key of a selection list was selected or deselected. */
interface KeySelectionListener<K> {
    fun onKeySelected(key: K, selected: Boolean)
}
