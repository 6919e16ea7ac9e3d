/*
 * Holds the Compose state for a searchable dropdown list: the full item list, the currently
 * visible subset, the expanded flag and a selection callback. Because its values live in
 * mutableStateOf, composables reading them recompose when setQuery, setExpanded or
 * setFilteredItems change them.
 */
package app.address.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SearchableListState<T : AutoCompleteItem>(
    startItems: List<T>,
) : AutoCompleteScope<T> {

    /**
     * This is the unfiltered source. It never changes, so every query starts over from the full
     * list.
     */
    private val items = startItems
    /**
     * This starts out showing every item until the first query or explicit set.
     */
    private val filteredItems = mutableStateOf(items)
    private val expanded = mutableStateOf(false)
    private val scale = mutableStateOf(1f)
    private val active = mutableStateOf(false)
    private val spacing: MutableState<Dp> = mutableStateOf(u1.r3_2.a.d() * 5)
    private val contentPadding = mutableStateOf(f1.h_2.a(0.dp, v2.u1_2.b.a()))
    private val cornerRadius = mutableStateOf(p1.g_2.c(12.dp))

    private var onItemClick: ((T) -> Unit)? = null

    fun getScale(): Float {
        return scale.value
    }

    override fun setQuery(query: String) {
        // Filtering always starts from the full list, so a shorter query brings back earlier
        // hidden items. For example, "ab" may show 2 of 5 items, and "a" afterwards tests all 5
        // again.
        val matches = items.filter { it.matches(query) }
        setFilteredItems(matches)
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded.value = expanded
    }

    fun isExpanded(): Boolean {
        return expanded.value
    }

    fun getFilteredItems(): List<T> {
        return filteredItems.value
    }

    override fun isFullWidth(): Boolean {
        return active.value
    }

    fun getSpacing(): Dp {
        return spacing.value
    }

    override fun setOnItemSelected(block: (T) -> Unit) {
        onItemClick = block
    }

    fun selectItem(item: T) {
        // This does nothing if called before setOnItemSelected has registered a callback.
        onItemClick?.invoke(item)
    }

    fun setFilteredItems(items: List<T>) {
        filteredItems.value = items
    }
}
