/*
 * Holder that only wraps the given view. Its class is what sets it apart from other holders.
 */
package app.recycler.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ErrorViewHolder(v: View) : RecyclerView.ViewHolder(v)
