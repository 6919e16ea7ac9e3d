/*
 * Minimal supplier interface that returns a value of type T from get.
 */
package app.injection

interface ValueProvider<T> {
    fun get(): T
}
