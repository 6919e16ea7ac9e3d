/*
 * Shows one label in a TextView and forwards its clicks. The constructor options apply once per
 * holder: a nonzero marginStart goes to setWidth, a nonzero marginEnd goes to setHeight, and
 * roundedBackground replaces the label's background drawable.
 */
package subscription2

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setHeight
import com.jalladex.carrefouruae.app.base.setWidth

class SelectableLabelViewHolder(
    root: View,
    private val marginStart: Int,
    private val marginEnd: Int,
    private val roundedBackground: Boolean
) : RecyclerView.ViewHolder(root) {

    private val labelView: TextView = itemView.findViewById(R.id.selectableButton)

    init {
        if (marginStart != 0) root.setWidth(marginStart)
        if (marginEnd != 0) root.setHeight(marginEnd)
        if (roundedBackground) labelView.background = ContextCompat.getDrawable(root.context, R.drawable.selectable_label_bg_rounded)
    }

    fun bind(model: SelectableLabel, selected: Boolean, onLabelSelectedListener: (model: SelectableLabel) -> Unit, onSelectUpdateRecycler: (pos: Int) -> Unit) {
        // A selected label is disabled, so it cannot be tapped again; its text uses color1A4F9B,
        // while unselected labels use black.
        labelView.isEnabled = !selected
        labelView.text = model.label

        if (selected) {
            labelView.setTextColor(ContextCompat.getColor(labelView.context, R.color.color1A4F9B))
        } else {
            labelView.setTextColor(ContextCompat.getColor(labelView.context, com.cysanex.base.R.color.black))
        }

        labelView.setOnClickListener { onLabelClick(model, onLabelSelectedListener, onSelectUpdateRecycler) }
    }

    private fun onLabelClick(model: SelectableLabel, onLabelSelectedListener: (model: SelectableLabel) -> Unit, onSelectUpdateRecycler: (pos: Int) -> Unit) {
        // The model is marked before the listener runs, so the listener sees it selected; the
        // adapter then resets all flags using bindingAdapterPosition.
        model.selected = true
        onLabelSelectedListener(model)
        onSelectUpdateRecycler(bindingAdapterPosition)
    }
}
