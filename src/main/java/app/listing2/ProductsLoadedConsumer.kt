/*
 * Handles a loaded page of products. A non-empty page is appended to the fragment, sets pageSize
 * and reaches subcategoryListener. An empty page sets the empty-list LiveData to true and leaves
 * pageSize unchanged.
 */
package app.listing2

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import cq0.f_2

internal class ProductsLoadedConsumer(
    private val fragment: ProductListFragment
) : f_2<List<SingleSourceProduct>> {
    override fun accept(products: List<SingleSourceProduct>) {
        onProductsLoaded(products)
    }
    
    private fun onProductsLoaded(it: List<SingleSourceProduct>) {
        if (it.isNotEmpty()) {
            // refreshDeals runs only when currentPage equals firstPage, and always before
            // appendProducts.
            if (fragment.currentPage == fragment.firstPage)
                fragment.refreshDeals()
            fragment.appendProducts(it)
            // pageSize takes this page's count, e.g. 20 products give 20.
            fragment.pageSize = it.size
            fragment.subcategoryListener(it)
        } else {
            fragment.getPersonalizationViewModelSingleSource().getEmptyListLiveData().value = true
        }
    }
}
