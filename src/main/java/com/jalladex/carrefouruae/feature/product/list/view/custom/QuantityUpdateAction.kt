/*
 * Runs as the dismiss handler of the bundled-items sheet. It reads the shown items' quantities
 * from the earlier and the latest cart states, sums each set and passes both totals to
 * showBundleToast.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

import com.jalladex.persistence.data.product.contract.SingleSourceContract

@Suppress("NAME_SHADOWING")
class QuantityUpdateAction(
    private val view: AddRemoveProductInCartView,
    private val items: List<SingleSourceContract>
) : () -> Unit {

    override fun invoke() {
        val latestCart = view.productQuantityViewModel.getQuantityOfItemsFromLatestCartState(items)
        val previousCart =
            view.productQuantityViewModel.getQuantityOfItemsFromEarlierCartState(items)

        // The earlier state's total goes out as count and the latest state's total as
        // selectedQuantity; for example, earlier pairs summing to 2 and latest pairs summing to 5
        // give count 2 and selectedQuantity 5.
        val totalQuantityToBeAddedToCart =
            view.productQuantityViewModel.countTotalQuantitiesFromItemQuantityPairs(previousCart)
        val totalQuantityInCart =
            view.productQuantityViewModel.countTotalQuantitiesFromItemQuantityPairs(latestCart)

        // isMultipleSku is always true here, and the latest item-quantity pairs go along as
        // currentCartItemsPairs.
        view.addRemoveProductHelper.showBundleToast(
            count = totalQuantityToBeAddedToCart,
            selectedQuantity = totalQuantityInCart,
            currentCartItemsPairs = latestCart,
            isMultipleSku = true
        )
    }
}
