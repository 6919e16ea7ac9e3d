/*
 * Backs the category card carousel with a list adapter that diffs PageChildComponent items and
 * renders each one through a RichCategoryCardDelegate, which gets the click listener passed to the
 * constructor.
 */
package eldano.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseListAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

/**
 * This is used for category card carousel.
 */
class RichCategoryCardCarouselAdapter constructor(onItemClickListener: ItemClickListener<PageChildComponent>) :
    BaseListAdapter<PageChildComponent>(DIFF_CALLBACK) {

    companion object{

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<PageChildComponent>() {
                // Items match by id, so a card whose id stays the same is updated in place rather
                // than removed and reinserted.
                override fun areItemsTheSame(
                    oldItem: PageChildComponent,
                    newItem: PageChildComponent
                ): Boolean {
                    return oldItem.id == newItem.id
                }
                override fun areContentsTheSame(
                    oldItem: PageChildComponent,
                    newItem: PageChildComponent
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    init {
        // This is the only delegate registered, so every item gets the same view type.
        delegatesManager.addDelegate(RichCategoryCardDelegate(onItemClickListener))
    }

    /**
     * Submitting the list
     */
    fun submitList(list: List<PageChildComponent>) {
        // Hands the list to the base adapter's setItems.
        setItems(list)
    }

}
