package eldano.adapter

import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.home.adapter.ComponentAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * The wishlist component's tiles, each an image tile of the CMS child component (as the six-in-one
 * rows draw them); a tap goes to the holder's click listener.
 */
class WishListComponentAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(ComponentAdapter(onItemClickListener))
    }

    /** The tiles shown, or null before any were submitted. */
    val currentList: List<PageChildComponent>?
        get() = items

    fun submitList(list: List<PageChildComponent>) {
        setItems(list)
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
