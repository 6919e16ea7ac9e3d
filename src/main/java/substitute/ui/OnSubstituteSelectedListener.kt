/*
 * Declares a callback that receives the adapter position of a chosen substitute item.
 */
package substitute.ui

interface OnSubstituteSelectedListener {
    fun onItemSelected(position: Int)
}
