/*
 * Carries a selection summary: count, formatted price with currency, and chosen products.
 */
package productdetails.pdp.adapter

import com.jalladex.persistence.data.product.contract.SingleSourceContract

data class CaldaVelSelectedItems(
    var totalSelectedItem: Int,
    var totalPrice: String,
    var productList: List<SingleSourceContract>
)
