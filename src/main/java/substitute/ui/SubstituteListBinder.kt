/*
 * Binds a substitute product list to a RecyclerView by creating a SubstituteProductAdapter,
 * attaching a vertical LinearLayoutManager and handing over the products. @JvmStatic lets Java
 * callers use it as a static method.
 */
package substitute.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scng.substitute.SubstituteProduct

object SubstituteListBinder {

    @JvmStatic
    fun setupSubstitutesList(
        recyclerView: RecyclerView,
        products: List<SubstituteProduct>,
        currency: String, onItemSelected: (OnSubstituteSelectedListener),
        showNoReplaceDescription: Boolean) {
        // An empty list changes nothing, so any adapter and layout manager already on the view
        // stay in place with their old items.
        if (products.isNotEmpty()) {
            val adapter =
                SubstituteProductAdapter(
                    currency,
                    onItemSelected,
                    showNoReplaceDescription
                )
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            adapter.setProducts(products)
        }
    }
}
