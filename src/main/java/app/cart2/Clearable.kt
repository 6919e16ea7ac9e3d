/*
 * Declares a single clear operation for implementing types to provide.
 */
package app.cart2

interface Clearable {
    fun clear()
}
