package productdetails.pdp.adapter

/**
 * Callbacks from the PDP product rows to their host: the selection of the selectable rows changed,
 * or a row's quantity was cleared (hosts that do not track quantities need not handle it).
 */
interface AdapterListener {
    fun onSelectionChanged()

    fun onQuantityCleared() {}
}
