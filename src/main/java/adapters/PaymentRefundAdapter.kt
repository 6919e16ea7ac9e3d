/*
 * Presents refund modes as a single-choice list. `setItems` replaces the data, and tapping a row
 * records its position and redraws every row. `getSelectedItem` reads back the recorded position,
 * so selection state lives only in `selectedPosition`.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.features.postorder.data.models.returncreation.PaymentRefundMode
import postorder.databinding.PaymentRefundModeBindingBase

class PaymentRefundAdapter : RecyclerView.Adapter<PaymentRefundAdapter.PaymentRefundViewHolder>() {
    /**
     * The first row starts selected, and this value is not reset when new items arrive.
     */
    private var selectedPosition = 0
    private var items: List<PaymentRefundMode> = emptyList()

    // Inflate layout and create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentRefundViewHolder {
        val binding: PaymentRefundModeBindingBase = PaymentRefundModeBindingBase.inflate (
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentRefundViewHolder(binding)
    }

    // Return number of items
    override fun getItemCount(): Int {
        return items.size
    }

    // Method to get selected item
    fun getSelectedItem(): PaymentRefundMode? {
        // This returns null for an empty list or when the stored position is past the end of the
        // current list.
        return items.getOrNull(selectedPosition)
    }

    // Bind data to ViewHolder
    override fun onBindViewHolder(holder: PaymentRefundViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    inner class PaymentRefundViewHolder(private val binding: PaymentRefundModeBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // To update Row selection as per user tapped
            binding.root.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(view: View) {
            // A full redraw is needed so the previously checked row is rebound and loses its
            // check.
            selectedPosition = bindingAdapterPosition
            notifyDataSetChanged()
        }

        fun bind(item: PaymentRefundMode, position: Int) {
            // Bind data to layout
            binding.setRefundType(item.name)
            binding.setDescription(item.description)

            // Card info is only shown for modes other than the wallet
            item.id.let { id ->
                binding.setSelected(id.equals("WALLET", ignoreCase = true))

                // `setSelected` is true only for the id "WALLET" in any letter case. When
                // `cardInfo` or its info is null, the description text view is left as is.
                item.cardInfo?.info?.let {
                    if (!id.equals("WALLET", ignoreCase = true))
                        binding.refundDescriptionText.text = it
                }
            }

            // A lone mode is enabled, has its background removed and gets 12 pixels of top
            // padding, and its checked state is not set. With more modes, only the row at
            // `selectedPosition` is checked.
            if (itemCount == 1) {
                binding.setEnabled(true)
                with(binding.rootLayout) {
                    background = null
                    setPaddingRelative(0, 12, 0, 0)
                }
            }
            else {
                binding.setChecked(selectedPosition == position)
            }
        }
    }

    // Method to set new items
    fun setItems(items: List<PaymentRefundMode>) {
        // `selectedPosition` is kept, so a shorter new list can make `getSelectedItem` return
        // null.
        this.items = items
        notifyDataSetChanged()
    }
}
