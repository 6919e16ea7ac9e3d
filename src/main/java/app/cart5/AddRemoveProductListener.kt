/*
 * Callback interface with two methods, one receiving an AddRemoveProductViewV2 and one an
 * AddRemoveProductInCartView.
 */
package app.cart5

import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductInCartView
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2

interface AddRemoveProductListener {
    fun onProductViewBound(addRemoveProductViewV2: AddRemoveProductViewV2)

    fun onCartViewBound(addRemoveProductInCartView: AddRemoveProductInCartView)
}
