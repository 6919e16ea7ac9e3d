/*
 * Shows every item of a ClickableItemAdapter as a direct child of a non-scrolling
 * LinearLayoutCompat and keeps existing children instead of recreating them. Setting adapter
 * registers this view as the adapter's listener and rebuilds straight away. Each later onAction
 * from the adapter runs the same rebuild.
 */
package com.jalladex.carrefouruae.landeria.scrollviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.recycler.ClickableItemAdapter
import app.recycler.ItemActionListener

class NonScrollableList : LinearLayoutCompat, ItemActionListener {

    companion object {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var adapter: ClickableItemAdapter? = null
        set(value) {
            field = value
            field?.let { attachAdapter(it) }
        }

    private fun refreshViews() {
        adapter?.let { adapter ->
            val viewType = adapter.getViewType()

            // getViewType() is taken as the wanted child count: surplus children from that index
            // onward are removed. For example, 5 children and a count of 3 removes indices 3 and
            // 4.
            if (viewType == 0 && childCount > 0) {
                removeAllViews()
            } else if (childCount - viewType > 0) {
                removeViews(viewType, childCount - viewType)
            }

            // Kept children are passed to createView to be rebound, and its return value is
            // ignored, so createView must update the given view in place. Missing children are
            // then appended, so 0 children and a count of 3 adds three.
            var childIndex = childCount
            var viewIndex = 0
            while (viewIndex < childIndex) {
                adapter.createView(viewIndex, getChildAt(viewIndex), this)
                viewIndex++
            }
            while (childIndex < viewType) {
                addView(adapter.createView(
                        childIndex, null, this)
                )
                childIndex++
            }
        }
    }

    private fun attachAdapter(adapter: ClickableItemAdapter) {
        adapter.setListener(this)
        refreshViews()
    }

    override fun onAction() {
        refreshViews()
    }
}
