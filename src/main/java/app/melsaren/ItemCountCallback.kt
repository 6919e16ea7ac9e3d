/*
 * Reports a quantity change for the item at a list position; quantity may be null.
 */
package app.melsaren

interface ItemCountCallback {
    fun onQuantityChanged(position: Int, quantity: Int?)
}
