/*
 * Shows a list of classifications, each row with a title and a nested list of its features, and
 * can cut the list down to its first few rows. The isExpanded flag decides getItemCount: when
 * collapsed, the count comes from technicalDesHelper.min with the list size and maxCollapsedCount,
 * and when expanded it is the full size. toggleExpanded flips the flag and refreshes the whole
 * list. Each bind gives its row an alternating background and a new FeatureAdapter for that
 * classification's features.
 */
package app.pdp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.pdp.binding.AbstractTechnicalDetailsListBinding
import app.ui.widgets.IntMath
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.Classification
import com.jalladex.carrefouruae.landeria.R.color

/**
 * Row cap for the collapsed state; with 10 classifications, the collapsed count is
 * technicalDesHelper.min(10, 4).
 */
private const val maxCollapsedCount: Int = 4

class ClassificationAdapter(
    private val technicalDesHelper: IntMath, private val classifications: List<ClassificationContract>
) : RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder>() {

    /**
     * Starts false, so a new adapter shows the collapsed list.
     */
    private var isExpanded: Boolean = false

    // While collapsed, only a limited number of classifications is shown
    override fun getItemCount(): Int {
        return if (isExpanded) classifications.size else technicalDesHelper.min(
            classifications.size,
            maxCollapsedCount
        )
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
        // notifyDataSetChanged makes the RecyclerView read getItemCount again, so rows appear or
        // vanish to match the new state.
        notifyDataSetChanged()
    }

    fun isExpanded(): Boolean = isExpanded

    override fun onBindViewHolder(holder: ClassificationViewHolder, position: Int) {
        // Items are declared as ClassificationContract but are cast to Classification for binding.
        holder.bind(classifications[position] as Classification)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassificationViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: AbstractTechnicalDetailsListBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.technical_description_parent_layout,
            parent,
            false
        )
        return ClassificationViewHolder(binding)
    }

    fun collapse() {
        // Only clears the flag and sends no notify, so the shown row count changes on the list's
        // next refresh.
        isExpanded = false
    }

    inner class ClassificationViewHolder(private val binding: AbstractTechnicalDetailsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(classification: Classification) {
            updateBackground()
            binding.titleText.text = classification.name
            // A new FeatureAdapter is set on every bind; a null features list clears the nested
            // list's adapter.
            classification.features?.let { features ->
                val adapter = FeatureAdapter(features)
                binding.recyclerView.adapter = adapter
            } ?: run { binding.recyclerView.adapter = null }
        }

        // Alternating row background depending on the position
        private fun updateBackground() {
            // The colour is chosen from bindingAdapterPosition, so it follows the row's place in
            // the adapter even when a holder is recycled to another row.
            if (technicalDesHelper.isOdd(bindingAdapterPosition)) {
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        color.color_F4F4F4
                    )
                )
            } else {
                binding.rootLayout.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
