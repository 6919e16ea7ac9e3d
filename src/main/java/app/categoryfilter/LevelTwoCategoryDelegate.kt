/*
 * Binds one level-two category filter to a sibling-category tile and reports views and clicks to
 * PromotionTracker. onCreateViewHolder inflates the tile and wires its click handler once per
 * holder. onBindViewHolder stores the item in the holder, draws it, then sends a view event. A
 * click first notifies the screen's ItemClickListener and then sends the promotion and click
 * events. Analytics run only when categories is non-empty, and a null analytics skips every event.
 */
package app.categoryfilter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ad.criteo.PromotionTracker
import adapter.AdapterDelegate
import app.components.databinding.SiblingCategoryItemBinding
import app.logging.Logger2
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.listener2.ItemClickListener
import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter
import com.cysanex.base.R
import com.cysanex.base.utils.ImageLoader

class LevelTwoCategoryDelegate(
        private val onItemClickListener: ItemClickListener<LevelTwoCategoryFilter>,
        private val screenType: String,
        private val categories: String,
        private val listTitle: String?,
        private val analytics: PromotionTracker?,
        private val trackEnable: Boolean,
        private val screenName: String,
        private val parentLevel: String,
) : AdapterDelegate<LevelTwoCategoryFilter, LevelTwoCategoryFilter, LevelTwoCategoryDelegate.CategoryFilterViewHolder>() {

    /**
     * Accepts every item, so this delegate serves all rows of LevelTwoCategoryAdapter.
     */
    override fun isForViewType(item: LevelTwoCategoryFilter, items: MutableList<LevelTwoCategoryFilter>, position: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(item: LevelTwoCategoryFilter, viewHolder: CategoryFilterViewHolder, payload: MutableList<Any>) {
        viewHolder.bind(item)
        // Sends a view event on every bind, including rebinds after scrolling; any exception from
        // the tracker is logged and swallowed, so the bind still completes.
        try {
            if (categories.isNotEmpty()) {
                analytics?.sendCategoryIconFilterView(
                        categoryName = item.name,
                        categories = categories,
                        screenType = screenType,
                        isFood = trackEnable,
                        screenName = screenName
                )
            }
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryFilterViewHolder {
        val binding: SiblingCategoryItemBinding = SiblingCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryFilterViewHolder(binding, onItemClickListener)
    }

    inner class CategoryFilterViewHolder(private val binding: SiblingCategoryItemBinding, onItemClickListener: ItemClickListener<LevelTwoCategoryFilter>) : RecyclerView.ViewHolder(binding.root) {
        private var boundItem: LevelTwoCategoryFilter? = null
        /**
         * Captured from the freshly inflated layout so that bind can restore it when a recycled
         * holder that showed a selected item gets an unselected one.
         */
        private val defaultArrowBackground = binding.arrow.background

        init {
            binding.container.setOnClickListener {
                onItemClick(onItemClickListener, this, this@LevelTwoCategoryDelegate, it)
            }
        }

        private fun onItemClick(onItemClickListener: ItemClickListener<LevelTwoCategoryFilter>, viewHolder: CategoryFilterViewHolder, delegate: LevelTwoCategoryDelegate, view: View) {
            // boundItem is null if the tile is clicked before its first bind, and
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not
            // attached to the adapter.
            onItemClickListener.onItemClick(view, viewHolder.boundItem, viewHolder.bindingAdapterPosition)
            if (categories.isNotEmpty()) {
                val position = viewHolder.bindingAdapterPosition
                // buildPromotionParams gets empty strings in place of a missing title, id or name;
                // if it returns null, the select-promotion event is skipped but the click event
                // below is still sent.
                analytics?.buildPromotionParams(listTitle ?: "", parentLevel, position, viewHolder.boundItem?.id ?: "", viewHolder.boundItem?.name ?: "")?.let {
                    analytics.sendSelectPromotion(
                            item = it,
                            categories = categories,
                            screenType = screenType,
                            itemName = viewHolder.boundItem?.name?:"",
                            screenName = screenName,
                            isFood = trackEnable
                    )
                }
                analytics?.sendCategoryIconFilterClick(
                        categoryName = viewHolder.boundItem?.name ?: "",
                        categories = categories,
                        screenType = screenType,
                        isFood = trackEnable,
                        screenName = screenName
                )
            }
        }

        fun bind(item: LevelTwoCategoryFilter) {
            boundItem = item
            if (item.selected) {
                binding.arrow.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_sibling_cat)
            } else {
                binding.arrow.background = defaultArrowBackground
            }
            ImageLoader.loadImgWithGlide(binding.icon.context, item.thumbnail, binding.icon, null)

            // TextUtils.isEmpty is true for both null and empty, so a filter without a name shows
            // only its icon.
            if (!TextUtils.isEmpty(item.name)) {
                show(binding.title)
                binding.title.text = item.name
            } else {
                hide(binding.title)
            }
        }

    }
}
