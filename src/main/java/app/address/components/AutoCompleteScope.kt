/*
 * Actions the box content can call on the shared list state, besides style.
 */
package app.address.components

interface AutoCompleteScope<T: AutoCompleteItem>: AutoCompleteStyle {
    fun setQuery(query: String)
    fun setExpanded(expanded: Boolean)
    fun setOnItemSelected(onItemSelected: (T) -> Unit)
}
