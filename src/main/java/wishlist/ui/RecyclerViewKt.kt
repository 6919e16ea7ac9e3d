/*
 * Connects a RecyclerView to a keyed adapter with one view type, built from caller lambdas.
 */
package wishlist.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun <T, V> RecyclerView.setKeyedItems(
    list: List<T>,
    key: (Int) -> String,
    create: (Int) -> V,
    onNewItem: ((Int) -> Unit)? = null,
    update: (V, Int) -> Unit
) where V : View {
    // Each call replaces the adapter with a new one.
    adapter = GenericSingleTypeAdapter(
        list,
        key,
        create,
        update,
        onNewItem
    )
}
