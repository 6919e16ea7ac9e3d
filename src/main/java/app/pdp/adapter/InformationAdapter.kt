/*
 * Lists label and value rows for a product information section, showing only the first maxShown
 * rows until the list is expanded. The expanded flag and maxShown are the only state, and
 * getItemCount reads both, so toggleExpanded and setCollapsedCount refresh the list after changing
 * them. Values are rendered as HTML, with the raw string as a fallback.
 */
package app.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.pdp.binding.LabelValueBindingBase
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpInformationView
import kotlin.math.min
import text.html.setHtml

class InformationAdapter(private val items: List<PdpInformationView.InformationPair>) :
    RecyclerView.Adapter<InformationAdapter.InformationViewHolder>() {

    /**
     * Starts collapsed; only toggleExpanded and collapse change it.
     */
    private var expanded = false

    // Number of items shown while collapsed
    private var maxShown = 2

    inner class InformationViewHolder(private val binding: LabelValueBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PdpInformationView.InformationPair) {
            binding.label.text = item.key
            if (item.value.isNotEmpty()) {
                binding.value.visibility = View.VISIBLE
                binding.value.setHtml(item.value)
                // If setHtml leaves the view empty, the raw string is shown instead; an empty
                // value hides the view entirely.
                if (binding.value.text.isNullOrEmpty())
                    binding.value.text = item.value
            } else binding.value.visibility = View.GONE
        }

        fun getBinding(): LabelValueBindingBase {
            return binding
        }
    }

    /**
     * With 5 items and maxShown 2 this gives 2 rows collapsed and 5 expanded; with 1 item it gives
     * 1 either way.
     */
    override fun getItemCount(): Int = if (expanded) items.size else min(items.size, maxShown)

    /**
     * Clears only the flag, without notifying, so the row count changes when the list is next
     * refreshed.
     */
    fun collapse() {
        expanded = false
    }

    fun toggleExpanded() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun setCollapsedCount(count: Int) {
        maxShown = count
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val labelValueBindingBase: LabelValueBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_information,
            parent,
            false
        )
        return InformationViewHolder(labelValueBindingBase)
    }

    override fun onBindViewHolder(viewHolder: InformationViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }
}
