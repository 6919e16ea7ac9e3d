/*
 * Ignores its item and returns null, so every feature row index maps to null.
 */
package com.jalladex.carrefouruae.util.ui

object NullKeySelector : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
