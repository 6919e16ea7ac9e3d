/*
 * Feeds a list of amendable orders into a RecyclerView, choosing an error row or an add-to-order
 * row for each item by its delivery type, and passes taps on add-to-order rows to the listener as
 * order IDs.
 */
package app.postorder.amend2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import postorder.amend.ui.CartSelectionListener
import postorder.databinding.AddItemErrorBinding
import postorder.databinding.AddItemToOrderBinding

class AmendOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing or changing this list does not refresh the view on its own; callers must use the
     * notify methods.
     */
    var items = mutableListOf<ProductAmendableOrder>()
    var listener: CartSelectionListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is the error row
        return if (viewType == 1) {
            val binding = AddItemErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ErrorViewHolder(binding)
        } else {
            val binding = AddItemToOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Clips the row's drawing to its background outline, such as rounded corners.
            binding.root.clipToOutline = true
            AddToOrderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddToOrderViewHolder) {
            holder.bind(items[position])
            holder.binding.root.setOnClickListener {
                // A tap does nothing while no listener is set.
                listener?.onOrderSelected(items[position].orderID)
            }
        } else if (holder is ErrorViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact value ERROR maps to 1; every other type, MY_CART included, maps to 0.
        return if (items[position].deliveryType == "ERROR") {
            1
        } else {
            0
        }
    }
}
