/*
 * Renders one amendable-order row whose heading and lower text are spans picked by delivery type:
 * the cart case offers a new order, and any other type names an existing order and its delivery
 * slot.
 */
package app.postorder.amend2

import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import com.jalladex.persistence.data.product.model.ProductAmendableOrder
import com.teldatec.features.postorder.R
import postorder.databinding.AddItemToOrderBinding
import spans.applySpan
import spans.buildSpan
import spans.createSpan

class AddToOrderViewHolder(val binding: AddItemToOrderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(amendableOrder: ProductAmendableOrder) {
        lateinit var title: String
        if (amendableOrder.deliveryType == "MY_CART") {
            title = binding.root.context.getContextString(R.string.add_to_a_new_order)
            // The span runs from the add_to prefix length to the title's end, e.g. indices 7 to 25
            // for a 7-character prefix and a 25-character title.
            binding.quantityItem.text = buildSpan {
                applySpan(
                    createSpan(title, binding.root.context.getContextString(R.string.add_to).length, title.length),
                    binding.root.context.getContextString(R.string.add_to).length,
                    title.length
                )
            }
            binding.buttonModify.text = binding.root.context.getContextString(R.string.item_will_be_added)
        } else {
            title = binding.root.context.getContextString(R.string.add_to_existing_order)
            binding.quantityItem.text = applySpan(
                createSpan(title, binding.root.context.getContextString(R.string.add_to).length, title.length),
                binding.root.context.getContextString(R.string.add_to).length,
                title.length
            )
            // A 21-character prefix plus a space and an 11-character slot gives 33 characters,
            // spanned from 21 to 33, so the space falls inside the span.
            val textAdd = binding.root.context.getContextString(R.string.scheduled_delivery_on) + " " + amendableOrder.deliverySlot
            binding.buttonModify.text = buildSpan {
                applySpan(
                    createSpan(textAdd, binding.root.context.getContextString(R.string.scheduled_delivery_on).length, textAdd.length),
                    binding.root.context.getContextString(R.string.scheduled_delivery_on).length,
                    textAdd.length
                )
            }
        }

        // Starts from the stored selection; a tap then enables the row without changing
        // isSelected.
        binding.setAddEnabled(amendableOrder.isSelected)
        binding.root.setOnClickListener {
            binding.setAddEnabled(true)
        }
    }

}
