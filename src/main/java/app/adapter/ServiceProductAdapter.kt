/*
 * Shows each offered service product as a RadioButton row built in code, without a layout. A row
 * is checked when its product code is among the codes of the cart entry's existing service
 * entries. Those codes are gathered once at construction, so the checks follow the cart entry
 * given then. Every tap forwards the row's product to the Listener.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.product.CartProduct

/**
 * The service products (extended warranties) offered for a cart item, one selectable row each.
 * The row of the service the cart entry already holds starts checked; a tap reports the product.
 */
class ServiceProductAdapter(
    private val context: Context?,
    private val serviceProducts: List<CartProduct>?,
    private val listener: Listener,
    cartEntry: CartEntry?
) : RecyclerView.Adapter<ServiceProductAdapter.ServiceProductViewHolder>() {

    interface Listener {
        fun onServiceProductSelected(serviceProduct: CartProduct)
    }

    /**
     * A null service list gives an empty set; null product codes stay in the set as null and so
     * match a product whose code is null.
     */
    private val selectedCodes: Set<String?> =
        cartEntry?.serviceEntries?.map { it.product?.productCodeId }?.toSet().orEmpty()

    class ServiceProductViewHolder(val row: RadioButton) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceProductViewHolder =
        ServiceProductViewHolder(RadioButton(context ?: parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    override fun getItemCount(): Int = serviceProducts?.size ?: 0

    override fun onBindViewHolder(holder: ServiceProductViewHolder, position: Int) {
        // Binding ends early when the list is null; getItemCount is 0 then.
        val product = serviceProducts?.get(position) ?: return
        holder.row.text = product.productTitle
        holder.row.isChecked = product.productCodeId in selectedCodes
        // The listener is set again on every bind so a recycled row reports the product it now
        // shows.
        holder.row.setOnClickListener { listener.onServiceProductSelected(product) }
    }
}
