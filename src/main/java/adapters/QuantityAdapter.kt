/*
 * Shows a list of quantity strings in a RecyclerView, one radio-button row each. The row whose
 * text equals the quantity given at construction is marked selected. Tapping a row's radio button
 * reports that row's quantity through QuantityListener. The adapter never changes selectedQty
 * itself, since it is a val, so the marked row moves only when a new adapter with a new selection
 * is created.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import postorder.databinding.ReturnQuantityItemBinding

class QuantityAdapter(
    private val items: List<String>,
    private val onSelectCallback: QuantityListener,
    private val selectedQty: String?,
) : RecyclerView.Adapter<QuantityAdapter.QuantityViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: QuantityViewHolder, position: Int) {
        holder.bind(items.get(position))
    }

    interface QuantityListener {
        fun onQuantitySelected(qty: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuantityViewHolder {
        val binding = ReturnQuantityItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return QuantityViewHolder(binding)
    }

    inner class QuantityViewHolder(private val binding: ReturnQuantityItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val context: Context = binding.getRoot().getContext()
        fun bind(qty: String) {
            binding.setQuantityText(qty)
            // Plain string equality decides the mark. A null selectedQty marks no row, and
            // duplicate strings in items would all be marked.
            binding.setSelected(qty == selectedQty)
            // The listener is replaced on every bind, so a recycled holder reports the quantity of
            // the row it currently shows, not the one it was first bound to.
            binding.radioButton.setOnClickListener { v: View? ->
                onItemClick(
                    this@QuantityAdapter,
                    qty,
                    v
                )
            }
        }
    }

    private fun onItemClick(adapter: QuantityAdapter, qty: String, v: View?) {
        adapter.onSelectCallback.onQuantitySelected(qty)
    }
}
