/*
 * Takes the product ids the user has been notified about and flags each matching contract as
 * notified for out-of-stock. It then redraws that contract's row in the deals adapter, and
 * completes the fragment's selection flow when any ids were given.
 */
package app.listing2

import com.jalladex.persistence.data.product.contract.SingleSourceContract

internal class OutOfStockNotifier(
    private val contracts: List<SingleSourceContract>,
    private val fragment: ProductListFragment
) : (List<String>) -> Unit {
    override fun invoke(notifiedProductsList: List<String>) {
        notifyOutOfStockItems(notifiedProductsList)
    }
    
    private fun notifyOutOfStockItems(notifiedProductsList: List<String>) {
        for (contract in contracts) {
            if (notifiedProductsList.contains(contract.productId)) {
                contract.productToBeNotifiedForOos = true
                // Contracts are matched by productId, but the row position is looked up by
                // productCode.
                fragment.getDealsAdapter().notifyItemChanged(
                    fragment.getDealsAdapter().indexOfProduct(contract.productCode)
                )
            }
        }
        
        // Completion depends only on the list being non-empty, even when no contract matched.
        if (notifiedProductsList.isNotEmpty()) {
            fragment.getSelectionFlow().onComplete()
        }
    }
}
