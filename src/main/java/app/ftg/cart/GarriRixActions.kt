/*
 * Turns cart quantity actions into calls on the shared cart view model. The two entry points wrap
 * a barcode, taken from an order item or given directly, in a GarriRixItem and pass it on to
 * onProductAction. onProductAction then picks the view model call from the action code.
 */
package app.ftg.cart

import app.galrilia.FtgCartViewModel
import app.instore.InstoreOrderItem
import com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui.HomeFragmentDirections
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem

object GarriRixActions {

    fun onCartItemAction(sharedViewModel: FtgCartViewModel, item: InstoreOrderItem.Order, newQuantity: Int) {
        onProductAction(sharedViewModel, GarriRixItem(item.itemBarcode), newQuantity)
    }

    fun onBarcodeAction(sharedViewModel: FtgCartViewModel, barcode: String, newQuantity: Int) {
        onProductAction(sharedViewModel, GarriRixItem(barcode), newQuantity)
    }

    // Action codes: 1 adds the product, 2 lowers its quantity by one, 11 raises it by one
    fun onProductAction(sharedViewModel: FtgCartViewModel, garriRixItem: GarriRixItem, newQuantity: Int) {
        // Any code other than 1, 2 or 11 is ignored and nothing is called.
        when (newQuantity) {
            1 -> {
                // This is null when the item has no product, so that case goes to addToCart, as
                // does an empty addon list.
                val hasAddons = garriRixItem.product?.let { it.addons.isNotEmpty() }
                if (hasAddons == true){
                    // The product is non-null here, because hasAddons is true only when a product
                    // exists.
                    sharedViewModel.setSelectedProduct(garriRixItem.product!!)
                    sharedViewModel.navigateDirection(HomeFragmentDirections.globalActionAddOnsFragment()) // navigate to addons
                } else {
                    sharedViewModel.addToCart(garriRixItem, 1)
                }
            }
            2 -> sharedViewModel.removeFromCart(garriRixItem, -1)
            11 -> sharedViewModel.removeFromCart(garriRixItem, 1)
        }
    }

}
