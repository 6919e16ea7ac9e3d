/*
 * Base for adapters that make their own views per view type and send an item action to one
 * optional listener. Without a listener, notifyListener does nothing.
 */
package app.recycler

import android.view.View
import android.view.ViewGroup

abstract class ClickableItemAdapter {
    private var listener: ItemActionListener? = null

    fun notifyListener() {
        listener?.onAction()
    }

    fun setListener(listener: ItemActionListener?) {
        this.listener = listener
    }

    abstract fun getViewType(): Int

    abstract fun createView(viewType: Int, view: View?, parent: ViewGroup?): View
}
