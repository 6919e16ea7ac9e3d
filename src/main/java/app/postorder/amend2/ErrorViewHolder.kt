/*
 * Fills an error row's message: an active order gets the packing-started text, and any other order
 * gets the same-item error text.
 */
package app.postorder.amend2

import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.teldatec.features.postorder.R
import postorder.databinding.AddItemErrorBinding

class ErrorViewHolder(private val binding: AddItemErrorBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(amendableOrder: ProductAmendableOrder) {
        if (amendableOrder.isActive) {
            binding.setMessage(binding.root.context.getContextString(R.string.order_started_packing))
        } else {
            binding.setMessage(binding.root.context.getContextString(R.string.same_item_error))
        }
    }
}
