/*
 * Callback with one method, which ClickableItemAdapter.notifyListener calls for an item action.
 */
package app.recycler

interface ItemActionListener {
    fun onAction()
}
