/*
 * Ignores its item and returns null for every field row index.
 */
package com.jalladex.carrefouruae.util.ui

object NullTypeSelector : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
