/*
 * Wraps a single row delegate in a list adapter so that level-two category filters show as a list
 * of tiles with click and analytics behaviour. The constructor passes all its settings to
 * LevelTwoCategoryDelegate once, in init. New data arrives through updateList, which hands the
 * list to setItems. The shared diffCallback then decides which rows count as the same item and
 * which have changed.
 */
package app.categoryfilter

import androidx.recyclerview.widget.DiffUtil
import app.ad.criteo.PromotionTracker
import adapter.BaseListAdapter
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter

class LevelTwoCategoryAdapter(
        onItemClickListener: ItemClickListener<LevelTwoCategoryFilter>,
        private val screenType: String,
        private val categories: String,
        private val listTitle: String? = null,
        private val trackEnable: Boolean = false,
        private val analytics: PromotionTracker?,
        private val screenName: String,
        private val parentLevel: String
) : BaseListAdapter<LevelTwoCategoryFilter>(diffCallback) {
    init {
        delegatesManager.addDelegate(LevelTwoCategoryDelegate(onItemClickListener,
                screenType,
                categories,
                listTitle,
                analytics,
                trackEnable,
                screenName,
                parentLevel))
    }

    fun updateList(list: MutableList<LevelTwoCategoryFilter>) {
        setItems(list)
    }

    companion object {
        @JvmField
        val itemMargin = PromotionTracker.ITEMS_PER_ROW
        /**
         * Rows match by id, so a filter whose name or selection flag changes is treated as the
         * same row with new content; content is compared with equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<LevelTwoCategoryFilter>() {
            override fun areItemsTheSame(oldItem: LevelTwoCategoryFilter, newItem: LevelTwoCategoryFilter): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LevelTwoCategoryFilter, newItem: LevelTwoCategoryFilter): Boolean {
                return (oldItem == newItem)
            }
        }
    }
}
