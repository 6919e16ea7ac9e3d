package keyselection

/** Holds the selected key of a single-selection list. */
interface KeySelectionOwner<K> {
    /** Whether [key] differs from the key selected now. */
    fun isKeyDifferent(key: K): Boolean
}
