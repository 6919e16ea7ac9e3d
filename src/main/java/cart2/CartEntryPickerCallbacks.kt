/*
 * Callbacks a cart screen implements so entries can open pickers, selectors and product lists and
 * push entry changes back.
 */
package cart2

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.shipment.Shipment

interface CartEntryPickerCallbacks {
    /**
     * onConfirm receives the chosen entries, an optional cart price and an optional number;
     * onShipment defaults to null, so callers may leave it out.
     */
    fun openPicker(
        title: String?,
        entry: CartEntry,
        index: Int,
        label: String,
        onConfirm: ((List<CartEntry>, CartPrice?, Double?) -> Unit)?,
        maxCount: Int,
        onEntryChanged: ((CartEntry?) -> Unit)?,
        onShipment: ((List<Shipment>) -> Unit)? = null
    )

    fun updateEntry(code: String?, name: String?, label: String, entry: CartEntry?, index: Int)

    /**
     * Unlike openPicker, both callbacks here are non-null and must be supplied, while multiSelect
     * may be null.
     */
    fun openSelector(
        title: String?,
        subtitle: String?,
        name: String?,
        key: String,
        entry: CartEntry,
        source: String,
        unit: String,
        code: String,
        onEntryChanged: (CartEntry) -> Unit,
        onConfirm: (List<CartEntry>, CartPrice?, Double?) -> Unit,
        price: Int,
        maxCount: Int,
        multiSelect: Boolean?
    )

    fun applyEntryChange(
        code: String?,
        entry: CartEntry,
        label: String,
        selected: Boolean,
        refresh: Boolean,
        index: Int
    )

    /**
     * selectable and multiSelect are separate flags, and total and currency may both be null.
     */
    fun showProductList(
        products: List<CartProduct>?,
        multiSelect: Boolean,
        title: String?,
        total: Double?,
        currency: String?,
        earningUnit: String?,
        perUnitLabel: String,
        entry: CartEntry,
        selectable: Boolean
    )
}
