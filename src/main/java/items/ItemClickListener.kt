package items

import android.view.View
import groups.ClickableItem

/** Told when a clickable row of a grouped list is clicked. */
interface ItemClickListener {
    fun onItemClick(item: ClickableItem<*>, view: View)
}
