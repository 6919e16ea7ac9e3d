/*
 * Holder that only wraps the given view and adds no binding logic of its own.
 */
package app.recycler.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
}
