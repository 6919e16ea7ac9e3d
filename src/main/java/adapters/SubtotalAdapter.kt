/*
 * A single-row adapter that shows a bold subtotal label next to the order's subtotal amount.
 * setOrder stores the order and rebinds the row. Until an order is set, or when its subtotal is
 * missing or not above zero, the amount side shows the shared "free" text instead of a price.
 */
package adapters

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.pricing.PriceFormatter
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Order
import postorder.databinding.DeliveryFeeItemBinding

class SubtotalAdapter(private val currencyCode: String?) : RecyclerView.Adapter<SubtotalAdapter.SubtotalViewHolder>() {
    private var order: Order? = null
    override fun getItemCount(): Int {
        // The row exists even before setOrder is called, and then it shows the "free" text.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtotalViewHolder {
        val binding = DeliveryFeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubtotalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubtotalViewHolder, position: Int) {
        holder.bind()
    }

    fun setOrder(order: Order) {
        this.order = order
        notifyDataSetChanged()
    }

    inner class SubtotalViewHolder(private val binding: DeliveryFeeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // valueText receives the subtotal label and labelText receives the amount; both are
            // set to 14sp bold on every bind.
            binding.valueText.text = binding.valueText.context.getContextString(R.string.shipment_subtotal)
            binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.valueText.setTypeface(null, Typeface.BOLD)

            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.labelText.setTypeface(null, Typeface.BOLD)

            // A null order or subtotal counts as 0.0, so 0.0, null and negative values all show
            // "free", while 25.0 is formatted in currencyCode.
            val subTotal = (if ((order?.subTotal ?: 0.0) > 0) {
                PriceFormatter.formatPriceDefault(binding.labelText.context, order?.subTotal, currencyCode)
            } else {
                binding.labelText.context.getContextString(com.cysanex.base.R.string.free)
            })
            binding.labelText.text = subTotal
        }
    }
}
