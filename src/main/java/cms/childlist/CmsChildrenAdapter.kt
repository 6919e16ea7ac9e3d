/*
 * Shows CmsChildren entries in a list through four view delegates. Each delegate gets the same
 * click listener, so every item type reports clicks to one place. Whole lists are handed to the
 * base adapter, and the diff callback below decides identity and changes.
 */
package cms.childlist

import adapters.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.listener2.ItemClickListener
import cms.components.CmsImageOnlyDelegate
import cms.components.CmsSubtitledImageDelegate
import cms.components.CmsTextImageDelegate
import cms.components.CmsTitledImageDelegate
import com.jalladex.persistence.data.cms.basecms.CmsChildren

class CmsChildrenAdapter(onItemClickListener: ItemClickListener<CmsChildren>) : BaseListAdapter<CmsChildren>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CmsChildren> = object : DiffUtil.ItemCallback<CmsChildren>() {
            override fun areItemsTheSame(oldItem: CmsChildren, newItem: CmsChildren): Boolean {
                // Two entries count as the same item when their ctaUrl matches, so children that
                // share a URL share an identity; full equality then decides whether that item is
                // rebound.
                return oldItem.ctaUrl == newItem.ctaUrl
            }

            override fun areContentsTheSame(oldItem: CmsChildren, newItem: CmsChildren): Boolean {
                return oldItem == newItem
            }
        }
    }

    init {
        delegatesManager.addDelegate(CmsSubtitledImageDelegate(onItemClickListener))
            .addDelegate(CmsTextImageDelegate(onItemClickListener))
            .addDelegate(CmsImageOnlyDelegate(onItemClickListener))
            .addDelegate(CmsTitledImageDelegate(onItemClickListener))
    }

    fun submitList(list: MutableList<CmsChildren>) {
        setItems(list)
    }

    fun clearList() {
        // Passing null instead of an empty list clears every item currently shown.
        setItems(null)
    }


}
