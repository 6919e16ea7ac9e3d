package app.cms.categories

import app.aggregator.adapter.ImageCategoryAdapter
import app.aggregator.adapter.TextCategoryAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import androidx.recyclerview.selection.SelectionTracker as SelectorTracker
import com.jalladex.persistence.data.cms.basecms.CmsCategories

class CmsCategoriesAdapter(
    private val isCompact: Boolean
) : ListDelegationAdapter<List<CmsCategories>>() {

    init {
        // Enables stable IDs
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The ID is the position, so an item's ID changes when the list is reordered or items are
        // inserted.
        return position.toLong()
    }

    /**
     * Registers delegates for Text and Image category adapters
     */
    fun registerDelegates(selectorTracker: SelectorTracker<String>) {
        delegatesManager.addDelegate(TextCategoryAdapter(selectorTracker, isCompact))
        delegatesManager.addDelegate(ImageCategoryAdapter(selectorTracker, isCompact))
    }

    // Sets category list and notifies a data set change, as the list's size may differ
    fun setCategories(list: List<CmsCategories>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Returns index of category by matching its ID, or -1 if none matches
     */
    fun indexOfCategory(key: String): Int {
        // Null entries never match; with duplicate ids, the first index is returned.
        return items?.indexOfFirst { it?.id == key } ?: -1
    }
}
