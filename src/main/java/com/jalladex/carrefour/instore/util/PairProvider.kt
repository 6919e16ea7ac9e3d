/*
 * Declares a read-only pair of two values that share the type T.
 */
package com.jalladex.carrefour.instore.util

interface PairProvider<T> {
    val first: T
    val second: T
}
