/*
 * RecyclerView adapter over a fixed list of SelectableLabel items that keeps a single selection. A
 * click sets the tapped item's flag and calls onLabelSelected. It then resets every item's flag
 * from the clicked position and redraws the whole list.
 */
package subscription2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.R

class SelectableLabelAdapter(
    private val inflater: LayoutInflater,
    private val items: List<SelectableLabel>,
    private val onLabelSelected: (model: SelectableLabel) -> Unit,
    private val marginStart: Int,
    private val marginEnd: Int,
    private val roundedBackground: Boolean
) : RecyclerView.Adapter<SelectableLabelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableLabelViewHolder {
        val view = inflater.inflate(R.layout.selectable_label_item_view, parent, false)

        return SelectableLabelViewHolder(view, marginStart, marginEnd, roundedBackground)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SelectableLabelViewHolder, position: Int) {
        // Sets selected to true only at index pos. For example, pos 2 of 4 items gives false,
        // false, true, false. A pos that matches no index clears every item.
        val onSelectUpdateRecycler = { pos: Int ->
            for ((idx, item) in getItems().withIndex()) {
                item.selected = pos == idx
            }
            notifyDataSetChanged()
        }
        holder.bind(items[position], items[position].selected, onLabelSelected, onSelectUpdateRecycler)
    }

    fun getItems(): List<SelectableLabel> {
        return items
    }

}
