package app.aggregator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsCategories

import app.components.databinding.AggregatorItemBinding

import fc0.b_2

import androidx.recyclerview.selection.SelectionTracker
import l8.p_2

class TextCategoryAdapter(
    private val selectorTracker: SelectionTracker<String>,
    private val disabled: Boolean
) :
    b_2<CmsCategories, TextCategoryAdapter.Companion.CategoryViewHolder>() {

    /**
     * The same answer is given for every item; item, list and position are not consulted.
     */
    override fun h(
        item: CmsCategories,
        items: MutableList<CmsCategories>,
        position: Int
    ): Boolean {
        return !disabled
    }

    companion object {

        class CategoryViewHolder(
            val binding: AggregatorItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: CmsCategories, isSelected: Boolean) {
                binding.text.setText(item.name)
                // The item id is stored as a tag keyed by the text view's own id; the key provider
                // reads it back, and gets null if bind has not run.
                binding.text.setTag(binding.text.id, item.id)
                binding.text.isActivated = isSelected
                // Both branches are needed because holders are recycled; without the else, a
                // reused holder would keep the activated style.
                if (isSelected)
                    binding.text.setTextAppearance(
                        binding.root.context,
                        R.style.aggregator_text_activated
                    )
                else
                    binding.text.setTextAppearance(
                        binding.root.context,
                        R.style.aggregator_text_deactivated
                    )
            }

            fun getItemKeyProvider(): p_2.a_2<String> {
                return object : p_2.a_2<String>() {
                    /**
                     * Can be RecyclerView.NO_POSITION (-1) while the holder is unbound or a layout
                     * is pending.
                     */
                    override fun a(): Int = adapterPosition

                    override fun b(): String? = binding.text.getTag(binding.text.id) as? String
                }
            }
        }
    }

    override fun j(
        item: CmsCategories,
        viewHolder: CategoryViewHolder,
        payloads: List<Any>
    ) {
        // Selection comes from selectorTracker on each bind; payloads are ignored, so every update
        // fully rebinds the row.
        viewHolder.bind(item, selectorTracker.isSelected(item.id))
    }

    override fun c(parent: ViewGroup): CategoryViewHolder {
        val itemBinding = AggregatorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CategoryViewHolder(itemBinding)
    }
}
