/*
 * Pairs a string value with a selection index that starts unselected.
 */
package norronia

class IndexHolder(val indexValue: String) {

    /**
     * -1 means no index has been chosen yet.
     */
    var selectedIndex : Int = -1
    companion object {
        const val MAX_SIZE = 8
    }
}
