package selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import app.cms.categories.CmsCategoriesAdapter

/** The categories' ids as selection keys, by their place in the adapter's list. */
class AdapterKeySelector(private val adapter: CmsCategoriesAdapter) :
    ItemKeyProvider<String>(SCOPE_MAPPED) {

    override fun getKey(position: Int): String? = adapter.items?.getOrNull(position)?.id

    override fun getPosition(key: String): Int =
        adapter.indexOfCategory(key).takeIf { it >= 0 } ?: RecyclerView.NO_POSITION
}
