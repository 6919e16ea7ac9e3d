/*
 * Behaves like ItemContentMapper and returns selector(items[index]); the field rows use it with
 * NullTypeSelector.
 */
package com.jalladex.carrefouruae.util.ui

class ItemTypeMapper constructor(private val selector: (Any?) -> Any?, private val items: List<*>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.selector.invoke(this.items[index])
    }
}
