/*
 * Callback through which the order list reports the order ID the user picked.
 */
package postorder.amend.ui

interface CartSelectionListener {
    fun onOrderSelected(orderID: String?)
}
