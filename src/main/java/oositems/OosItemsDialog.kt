package oositems

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry

/**
 * Lists the cart's out-of-stock entries. Continuing hands the shipment id back to [onSubmit];
 * cancelling calls [onDismiss].
 */
fun showOosItemsDialog(
    context: Context,
    oosEntries: ArrayList<CartEntry>,
    shipmentId: String,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit
) {
    val names = oosEntries.map { it.product?.productTitle.orEmpty() }.toTypedArray()
    AlertDialog.Builder(context)
        .setItems(names, null)
        .setPositiveButton(android.R.string.ok) { _, _ -> onSubmit(shipmentId) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onDismiss() }
        .setOnCancelListener { onDismiss() }
        .show()
}
