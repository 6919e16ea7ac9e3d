/*
 * Maps a lazy-list index to selector(items[index]); the index must lie in 0 until items.size.
 */
package com.jalladex.carrefouruae.util.ui

class ItemContentMapper constructor(private val selector: (Any?) -> Any?, private val items: List<*>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.selector.invoke(this.items[index])
    }
}
