package categoryadapter

import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.cms.category.CategoryItemDelegate
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The special categories rows, each drawn by CategoryItemDelegate (a parent tile and its
 * sub-category tiles); a tap on a tile goes to the holder's click listener.
 */
class SpecialCategoriesAdapter(
    itemClickListener: ItemClickListener<CmsChildren>
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(CategoryItemDelegate(itemClickListener))
    }

    fun submitList(list: List<PageChildComponent>) {
        setItems(list)
    }

    fun clearList() {
        setItems(null)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PageChildComponent>() {
            override fun areItemsTheSame(oldItem: PageChildComponent, newItem: PageChildComponent): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PageChildComponent, newItem: PageChildComponent): Boolean =
                oldItem == newItem
        }
    }
}
