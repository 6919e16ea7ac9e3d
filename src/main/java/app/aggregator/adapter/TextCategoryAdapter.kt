/*
 * Shows category items as plain text entries, claiming every item unless the adapter was built as
 * disabled. Binding takes the item's selection state from the SelectionTracker, stores the item id
 * as a tag on the text view and switches the activated state and text style. getItemKeyProvider
 * reads the tag back as the selection key, so it depends on bind having run for that holder.
 */
package app.aggregator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.CmsCategories

import app.components.databinding.AggregatorItemBinding

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.ItemDetailsLookup

class TextCategoryAdapter(
    private val selectorTracker: SelectionTracker<String>,
    private val disabled: Boolean
) :
    AbsListItemAdapterDelegate<CmsCategories, CmsCategories, TextCategoryAdapter.Companion.CategoryViewHolder>() {

    override fun isForViewType(
        item: CmsCategories,
        items: MutableList<CmsCategories>,
        position: Int
    ): Boolean {
        // The flag is inverted compared with the image adapter, so `true` here means the delegate
        // claims no items at all.
        return !disabled
    }

    companion object {

        class CategoryViewHolder(
            val binding: AggregatorItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: CmsCategories, isSelected: Boolean) {
                binding.text.setText(item.name)
                // The view's id is the tag key, and getSelectionKey reads the same slot; a
                // non-String id gives a null selection key.
                binding.text.setTag(binding.text.id, item.id)
                // The activated state is set on the text view itself, not on a surrounding layout.
                binding.text.isActivated = isSelected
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

            fun getItemKeyProvider(): ItemDetailsLookup.ItemDetails<String> {
                return object : ItemDetailsLookup.ItemDetails<String>() {
                    override fun getPosition(): Int = adapterPosition

                    /**
                     * The cast is a safe cast, so a missing or non-String tag gives null rather
                     * than throwing.
                     */
                    override fun getSelectionKey(): String? = binding.text.getTag(binding.text.id) as? String
                }
            }
        }
    }

    override fun onBindViewHolder(
        item: CmsCategories,
        viewHolder: CategoryViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item, selectorTracker.isSelected(item.id))
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryViewHolder {
        val itemBinding = AggregatorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CategoryViewHolder(itemBinding)
    }
}
